/*
 * Holds the most recently calculated shape and reports its area as text. Each calculate method
 * replaces the shape with a new one built from its arguments and computes its area at once, so
 * getArea reflects the last call. shape starts null, so a calculate call must come before getArea.
 */
package zenlenor.areacalculator.core;

import java.text.DecimalFormat;

public class AreaCalculator {

    AreaShape shape;

    /**
     * Formats the area of the current shape to one decimal place
     *
     * */
    private String formatArea()
    {
        // DecimalFormat "0.0" rounds to one decimal place: a circle of radius 1.5 has an area of
        // about 7.0686, which formats as "7.1".
        try {
            return new DecimalFormat("0.0").format(shape.area);
        }
        catch (NumberFormatException ex)
        {

        }

        return null;
    }


    public void calculateEllipse(Double radius, Double radius2){
        shape = new Ellipse(radius, radius2);
        shape.computeArea();
    }

    public void calculateRectangle(Double length, Double width) {

        shape = new Rectangle(length, width);
        shape.computeArea();
    }

    public void calculateCircle(Double radius){
        shape = new CircleArea(radius);
        shape.computeArea();
    }

    public void calculateParallelogram(Double base, Double height){
        shape = new Parallelogram(base,height);
        shape.computeArea();
    }

    public void calculateSector(Double radius, Double angle){
        shape = new Sector(radius,angle);
        shape.computeArea();
    }

    public void calculateSquare(Double side){
        shape = new Square(side);
        shape.computeArea();
    }

    public void calculateQuadrilateral(Double a, Double b, Double c, Double d){
        shape = new Quadrilateral(a,b,c,d);
        shape.computeArea();
    }


    public void calculateTrapezoid(Double base1, Double base2, Double height){
        shape = new Trapezoid(base1,base2,height);
        shape.computeArea();
    }


    public void calculateTriangle(Double base, Double height)
    {
        shape = new Triangle(base, height);
        shape.computeArea();
    }

    public String getArea()
    {
        return formatArea();
    }

}
