/*
 * Counts tiles with a single division and stores the result in the area field inherited from
 * AreaShape, which computeArea fills.
 */
package zenlenor.areacalculator.core;

/**
 * Tiles for a floor: a room of sides a and b laid with tiles of sides c and d.
 */
public class Quadrilateral extends AreaShape {

    Double a;
    Double b;
    Double c;
    Double d;

    public Quadrilateral(Double aval, Double bval, Double cval, Double dval) {
        a = aval;
        b = bval;
        c = cval;
        d = dval;
    }

    /**
     * A zero tile side makes the divisor 0.0, giving Infinity (NaN if the room is also 0) rather
     * than an exception; a null field throws on unboxing.
     */
    @Override
    public void computeArea()
    {
        // The number of tiles: the room's area over one tile's. Room 10 by 8 with 2 by 2 tiles
        // gives 20.0.
        area = (a * b) / (c * d);
    }

}
