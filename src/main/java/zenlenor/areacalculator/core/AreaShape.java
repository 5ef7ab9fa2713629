/*
 * Base for shapes: computeArea stores its result in the area field.
 */
package zenlenor.areacalculator.core;

public abstract class AreaShape {

    Double area;
    public abstract void computeArea();

}
