/*
 * Sector area as pi times r squared, scaled by angle/360 with the angle in degrees; r=2 at 90
 * degrees gives pi.
 */
package zenlenor.areacalculator.core;

public class Sector extends AreaShape {
    Double radius;
    Double angle;

    public Sector(Double rad, Double ang) {
        radius = rad;
        angle = ang;
    }

    @Override
    public void computeArea()
    {
        area = Math.PI * Math.pow(radius, 2) * (angle/360);
    }
}
