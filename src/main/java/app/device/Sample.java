/*
 * Mutable holder for one numeric reading; value stays 0.0 until set.
 */
package app.device;

public class Sample {
    public double value;
    public Sample(){

    }
}
