/*
 * Rectangle area as width times height, stored in area; 3 by 4 gives 12.0.
 */
package zenlenor.areacalculator.core;

public class Rectangle extends AreaShape {

    Double width;
    Double height;

    public Rectangle(Double w, Double h) {
        width = w;
        height = h;
    }

    @Override
    public void computeArea()
    {
        area = width * height;
    }

}
