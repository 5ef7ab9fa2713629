/*
 * Circle area as pi times r squared, stored in area; radius 2 gives about 12.566.
 */
package zenlenor.areacalculator.core;

public class CircleArea extends AreaShape {

    public Double radius;

    public CircleArea(Double rad) {
        radius = rad;
    }

    @Override
    public void computeArea()
    {
        area = Math.PI * Math.pow(radius, 2);
    }

}
