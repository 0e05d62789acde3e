/*
 * Orders Entry2 items in ascending order of their index field.
 */
package app.ui;

import java.util.Comparator;

public class IndexComparator implements Comparator<Entry2> {

  public final ChartSeries chart;

  public IndexComparator(ChartSeries chart) {
    this.chart = chart;
  }

  @Override
  public int compare(Entry2 o1, Entry2 o2) {
    // Integer.compare avoids the overflow that subtracting two indexes could cause.
    return Integer.compare(o1.index, o2.index);
  }
}
