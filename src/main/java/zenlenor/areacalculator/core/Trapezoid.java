/*
 * Trapezoid area shape: the constructor stores both parallel sides and the height, and computeArea
 * writes the inherited area field.
 */
package zenlenor.areacalculator.core;

public class Trapezoid extends AreaShape {

    Double base1;
    Double base2;
    Double height;

    public Trapezoid(Double b1, Double b2, Double h) {
        base1 = b1;
        base2 = b2;
        height = h;
    }

    /**
     * Division by 2 is floating point, so an odd sum keeps its half: 3 + 4 gives 3.5.
     */
    @Override
    public void computeArea()
    {
        // Half the sum of the parallel sides times the height. Sides 3 and 5 with height 4 give
        // 16.0.
        area = (base1 + base2) / 2 * height;
    }

}
