/*
 * Triangle area as half of base times height, stored in area; base 4 and height 3 give 6.0.
 */
package zenlenor.areacalculator.core;

public class Triangle extends AreaShape {

    Double base;
    Double height;

    public Triangle(Double baseval, Double heightval) {
        base = baseval;
        height = heightval;
    }

    @Override
    public void computeArea()
    {
        area = (base * height)/2.0;
    }

}
