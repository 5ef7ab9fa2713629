/*
 * Square area as side squared, stored in area; side 3 gives 9.0.
 */
package zenlenor.areacalculator.core;

public class Square extends AreaShape {

    public Double side;

    public Square(Double s) {
        side = s;
    }

    @Override
    public void computeArea()
    {
        area = Math.pow(side, 2);
    }

}
