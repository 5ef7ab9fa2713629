/*
 * Parallelogram area as base times height, stored in area; base 5 and height 4 give 20.0.
 */
package zenlenor.areacalculator.core;

public class Parallelogram extends AreaShape {

    Double base;
    Double height;

    public Parallelogram(Double baseval, Double heightval) {
        base = baseval;
        height = heightval;
    }

    @Override
    public void computeArea()
    {
        area = height * base;
    }

}
