/*
 * Holds three IntegerSequence references and a ScanMode in final fields; the constructor takes
 * pointC before mode.
 */
package app.ui;

public class ResultPoints {

  public final IntegerSequence pointA;
  public final IntegerSequence pointB;
  public final ScanMode mode;
  public final IntegerSequence pointC;

  public ResultPoints(IntegerSequence pointA, IntegerSequence pointB, IntegerSequence pointC, ScanMode mode) {
    this.pointA = pointA;
    this.pointB = pointB;
    this.pointC = pointC;
    this.mode = mode;
  }


}
