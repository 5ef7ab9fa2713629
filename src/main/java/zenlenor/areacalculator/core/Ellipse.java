/*
 * Ellipse area as pi times both semi-axes, stored in area; a=3 and b=2 give about 18.85.
 */
package zenlenor.areacalculator.core;

public class Ellipse extends AreaShape {

    Double  semiAxisA;
    Double  semiAxisB;

    public Ellipse(Double a, Double b) {
        semiAxisA = a;
        semiAxisB = b;
    }

    @Override
    public void computeArea()
    {
        area = semiAxisA * semiAxisB * Math.PI;
    }
}
