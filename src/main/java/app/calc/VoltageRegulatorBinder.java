package app.calc;

import com.calmetix.glcelectronics.VoltageRegulator;

import i2.a_2;
import i2.b_2;

public class VoltageRegulatorBinder extends b_2 {
    public final VoltageRegulator regulator;

    public VoltageRegulatorBinder(VoltageRegulator regulator) {
        this.regulator = regulator;
    }

    @Override
    public void b(Object obj) {
        // Stores the delivered object on the regulator; a non-null value of another type throws
        // ClassCastException.
        this.regulator.loadedResult = (a_2) obj;
    }
}
