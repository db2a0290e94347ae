/*
 * JUnit tests for ChartBean that fill its datasets through setters, call initChartBean with a
 * chart type, and then reach the JFreeChart inside the bean to check the renderer, dataset values,
 * axes and later updates. Each test builds its own bean. The tests rely on initChartBean adding a
 * ChartPanel as the bean's first child, and on the update and refresh methods changing the plot
 * that is already on show.
 */
package com.zalretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.plot.dial.DialPlot;
import org.jfree.chart.plot.dial.StandardDialScale;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

public class ChartBeanTest
 {
  /**
   * Assumes the bean's first child is the ChartPanel, so it is only usable after initChartBean has
   * run.
   */
  private static JFreeChart shown(ChartBean i_bean)
   {
    return ((ChartPanel) i_bean.getComponent(0)).getChart();
   }

  /**
   * North gets Jan and Feb but South only Jan, so the tests read North/Feb as 18 and South/Jan as
   * 7.
   */
  private static ChartBean categoryBean()
   {
    ChartBean r_bean = new ChartBean();
    r_bean.setdataset1Series("North");
    r_bean.setdataset1Value(12, "Jan");
    r_bean.setdataset1Value(18, "Feb");
    r_bean.setdataset2Series("South");
    r_bean.setdataset2Value(7, "Jan");
    return r_bean;
   }

  @Test
  public void barChartShowsSeriesUpdatesAndRotation()
   {
    ChartBean bean = categoryBean();
    bean.setRotate();
    bean.initChartBean("bar");
    CategoryPlot plot = shown(bean).getCategoryPlot();
    assertTrue(plot.getRenderer() instanceof BarRenderer);
    CategoryDataset data = plot.getDataset();
    // A delta of 0 asks for exact equality, which holds because every value here is a whole
    // number.
    assertEquals(18f, data.getValue("North", "Feb").floatValue(), 0);
    assertEquals(7f, data.getValue("South", "Jan").floatValue(), 0);
    // setRotate was called before initChartBean, and its effect shows as vertical category labels.
    assertEquals(CategoryLabelPositions.UP_90, plot.getDomainAxis().getCategoryLabelPositions());

    // The plot fetched before this update is reused, so the new Mar value has to reach the chart
    // already on show.
    bean.UpdateDataset1Value(30, "Mar");
    assertEquals(30f, plot.getDataset().getValue("North", "Mar").floatValue(), 0);
   }

  @Test
  public void lineAndUnknownTypesGiveLineChart()
   {
    // "pie" is expected to fall back to the same line chart as "line".
    for (String type : new String[] {"line", "pie"})
     {
      ChartBean bean = categoryBean();
      bean.initChartBean(type);
      CategoryPlot plot = shown(bean).getCategoryPlot();
      assertTrue(plot.getRenderer() instanceof LineAndShapeRenderer);
      assertEquals(12f, plot.getDataset().getValue("North", "Jan").floatValue(), 0);
     }
   }

  @Test
  public void xyLineShowsNamedSeriesAndRefreshes()
   {
    ChartBean bean = new ChartBean();
    bean.setdataset1Series("Speed");
    bean.XYsetdataset1(1, 10);
    bean.XYsetdataset2(1, 99);
    bean.setXTickUnit(5);
    bean.initChartBean("xyline");
    XYPlot plot = shown(bean).getXYPlot();
    // A point was also given to the second XY dataset, yet only one series is expected, named
    // after the first dataset.
    assertEquals(1, plot.getDataset().getSeriesCount());
    assertEquals("Speed", plot.getDataset().getSeriesKey(0));
    assertEquals(5, ((NumberAxis) plot.getDomainAxis()).getTickUnit().getSize(), 0);

    // After refreshing, series 0 holds two items, and item 1 is the new point with y equal to 20.
    bean.XYsetdataset1(2, 20);
    bean.XYrefreshChart();
    XYDataset data = plot.getDataset();
    assertEquals(2, data.getItemCount(0));
    assertEquals(20, data.getYValue(0, 1), 0);
   }

  @Test
  public void dialShowsAndMovesItsValuesOnTheRange()
   {
    ChartBean bean = new ChartBean();
    bean.setRange(20, 80, 5);
    bean.dialSetValue(40);
    bean.dialSetValue1(60);
    bean.initChartBean("dial");
    DialPlot plot = (DialPlot) shown(bean).getPlot();
    // Dataset 0 takes the value from dialSetValue and dataset 1 the value from dialSetValue1.
    assertEquals(40, plot.getDataset(0).getValue().doubleValue(), 0);
    assertEquals(60, plot.getDataset(1).getValue().doubleValue(), 0);
    StandardDialScale scale = (StandardDialScale) plot.getScale(0);
    assertEquals(20, scale.getLowerBound(), 0);
    assertEquals(80, scale.getUpperBound(), 0);

    // Each refresh moves only its own needle on the same plot.
    bean.dialRefreshChart(45);
    bean.dialRefreshChart1(70);
    assertEquals(45, plot.getDataset(0).getValue().doubleValue(), 0);
    assertEquals(70, plot.getDataset(1).getValue().doubleValue(), 0);
   }

  @Test
  public void removeChartBeanEmptiesTheBeanForANewChart()
   {
    ChartBean bean = categoryBean();
    bean.initChartBean("bar");
    bean.removeChartBean();
    assertEquals(0, bean.getComponentCount());

    bean.setdataset1Series("East");
    bean.setdataset1Value(5, "Apr");
    bean.initChartBean("bar");
    assertEquals(1, bean.getComponentCount());
    CategoryDataset data = shown(bean).getCategoryPlot().getDataset();
    // Only East/Apr remains, one row and one column, so removeChartBean also cleared the earlier
    // North and South data.
    assertEquals(1, data.getRowCount());
    assertEquals(1, data.getColumnCount());
    assertEquals(5f, data.getValue("East", "Apr").floatValue(), 0);
   }
 }
