/*
 * Builds one JFreeChart inside a Swing panel, as a bar, category line, dial or XY line chart, from
 * values that callers queue up beforehand. Callers set the title, axis labels, size, range and up
 * to three series, add points to each series, then call initChartBean with the chart type.
 * initChartBean reads all those fields once to create the chart and wrap it in a ChartPanel. After
 * that, the refresh and update methods change the datasets the plot already holds, so the chart
 * redraws without being rebuilt. removeChartBean empties the panel and puts every field back to
 * its starting value so the bean can be set up again.
 */
package com.zalretor;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Point;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.plot.dial.DialBackground;
import org.jfree.chart.plot.dial.DialCap;
import org.jfree.chart.plot.dial.DialPlot;
import org.jfree.chart.plot.dial.DialPointer;
import org.jfree.chart.plot.dial.DialTextAnnotation;
import org.jfree.chart.plot.dial.DialValueIndicator;
import org.jfree.chart.plot.dial.StandardDialFrame;
import org.jfree.chart.plot.dial.StandardDialScale;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.StandardGradientPaintTransformer;

public class ChartBean extends JPanel
 {
  /**
   * Built by one of the create methods; initChartBean wraps it in a panel and XYrefreshChart later
   * reaches its XY plot through it.
   */
  private JFreeChart chart;
  /**
   * Title and axis labels handed to the chart factories: g_Xaxis is filled by setSeries and labels
   * the category or x axis, g_Yaxis is filled by setCat and labels the value axis.
   */
  private String g_chartTitle = ""; 
  private String g_Xaxis = "";
  private String g_Yaxis = "";
  /**
   * Preferred pixel size of the ChartPanel, applied only in initChartBean.
   */
  private int g_XDim =  500;
  private int g_YDim =  500;
  /**
   * Lower bound, upper bound and major tick step of the dial scale; no other chart type reads
   * them.
   */
  private double g_rangeMin =  0;
  private double g_rangeMax =  100;
  private double g_rangeStep =  10;
  // -1 keeps the default domain axis of the XY line chart
  private float g_XTickUnit =  -1;
  /**
   * When set, bar and line charts draw their category labels upright at 90 degrees.
   */
  private boolean g_rotate90 =  false;
  /**
   * Series name plus parallel category and value lists: entry i of one list belongs with entry i
   * of the other, and both keep growing until clearDataset. The first series name also becomes the
   * caption inside the dial.
   */
  private String g_dataset1Series =  "";
  private ArrayList<String> g_al_dataset1Cat = new ArrayList<String>();
  private ArrayList<Float> g_al_dataset1Value = new ArrayList<Float>();
  private String g_dataset2Series =  "";
  private ArrayList<String> g_al_dataset2Cat = new ArrayList<String>();
  private ArrayList<Float> g_al_dataset2Value = new ArrayList<Float>();
  private String g_dataset3Series =  "";
  private ArrayList<String> g_al_dataset3Cat = new ArrayList<String>();
  private ArrayList<Float> g_al_dataset3Value = new ArrayList<Float>();
  /**
   * Live dataset of the bar and line charts: createDataset copies the lists into it and the plot
   * keeps a reference, so later edits to this object show on the chart at once. Being final, that
   * reference never changes, even across removeChartBean.
   */
  private final DefaultCategoryDataset g_catDataset = new DefaultCategoryDataset();


  /**
   * Parallel x and y lists for the three XY series, filled by XYsetdatasetN and turned into series
   * only by XYcreateDataset.
   */
  private ArrayList<Float> g_al_dataset1X = new ArrayList<Float>();
  private ArrayList<Float> g_al_dataset1Y = new ArrayList<Float>();
  private ArrayList<Float> g_al_dataset2X = new ArrayList<Float>();
  private ArrayList<Float> g_al_dataset2Y = new ArrayList<Float>();
  private ArrayList<Float> g_al_dataset3X = new ArrayList<Float>();
  private ArrayList<Float> g_al_dataset3Y = new ArrayList<Float>();



  /**
   * Value sources for the dial: the needle and value box read the first, the pin reads the second.
   * Both stay null until dialSetValue or dialSetValue1 runs.
   */
  private DefaultValueDataset g_dialPointerDataset;
  private DefaultValueDataset g_dialPinDataset;

  /**
   * The type is matched after trimming and ignoring case, so " Bar " gives a bar chart; any other
   * text than bar, xyline or dial falls back to the category line chart. Every setter must run
   * before this call, because the fields are read only here. A null type throws inside the try,
   * and then only a message is printed.
   */
  public void initChartBean(String i_ChartType)
   {
    System.out.println("Northwind ChartBean 0.01 01/05/2015");

    ChartPanel chartPanel;

    try
     {
      if (i_ChartType.trim().equalsIgnoreCase("bar"))
       {
        createBarChart();
       }
      else
       {
        if (i_ChartType.trim().equalsIgnoreCase("xyline"))
         {
          createXYLineChart(XYcreateDataset());
         }
        else
         {
          if (i_ChartType.trim().equalsIgnoreCase("dial"))
           {
            createStandardDialChart();
           }
          else
           {
            createLineChart();
           }
         }
       }
       
      // Added without a constraint, so BorderLayout places it in the centre of the bean.
      chartPanel = new ChartPanel(chart);
      chartPanel.setPreferredSize(new Dimension(g_XDim, g_YDim));
      add(chartPanel);
     }
    catch (Exception e)
     {
      System.out.println("LineChartBean Exception :- " + e);
     }  
   }     


  /**
   * The defaults here repeat the field initializers, so the bean returns to the state of a new
   * instance; change both places together when adding a field.
   */
  public void removeChartBean()
   {
    removeAll();
    chart = null;

    g_chartTitle = ""; 
    g_Xaxis = "";
    g_Yaxis = "";
    g_XDim =  500;
    g_YDim =  500;
    g_rangeMin =  0;
    g_rangeMax =  100;
    g_rangeStep =  10;
    g_XTickUnit =  -1;
    g_rotate90 =  false;
    g_dataset1Series =  "";
    g_al_dataset1Cat.clear();
    g_al_dataset1Value.clear();
    g_dataset2Series =  "";
    g_al_dataset2Cat.clear();
    g_al_dataset2Value.clear();
    g_dataset3Series =  "";
    g_al_dataset3Cat.clear();
    g_al_dataset3Value.clear();
    g_catDataset.clear();
    g_al_dataset1X.clear();
    g_al_dataset1Y.clear();
    g_al_dataset2X.clear();
    g_al_dataset2Y.clear();
    g_al_dataset3X.clear();
    g_al_dataset3Y.clear();
    g_dialPointerDataset = null;
    g_dialPinDataset = null;
   }


  public ChartBean()
   {
    super(new BorderLayout());
   }
  
  public void setRotate()
   {
    g_rotate90 = true;
   }
	
  public void setRange(double i_rangeMin, double i_rangeMax, double i_rangeStep)
   {
    g_rangeMin = i_rangeMin;
    g_rangeMax = i_rangeMax;
    g_rangeStep = i_rangeStep;
   } 

  /**
   * Empties the category lists and the live dataset, so a bar or line chart already shown goes
   * blank until createDataset fills it again; the series names are kept.
   */
  public void clearDataset()
  {
   g_al_dataset1Cat.clear();
   g_al_dataset1Value.clear();
   g_al_dataset2Cat.clear();
   g_al_dataset2Value.clear();
   g_al_dataset3Cat.clear();
   g_al_dataset3Value.clear();
   g_catDataset.clear();
  }

  /**
   * Empties only the XY lists; a shown chart keeps its old points until XYrefreshChart installs a
   * new dataset.
   */
  public void XYclearDataset()
  {
   g_al_dataset1X.clear();
   g_al_dataset1Y.clear();
   g_al_dataset2X.clear();
   g_al_dataset2Y.clear();
   g_al_dataset3X.clear();
   g_al_dataset3Y.clear();
  }

  /**
   * Values are narrowed to float when stored, so a point keeps only float precision; points are
   * only appended, and only XYclearDataset removes them.
   */
  public void XYsetdataset1(double i_x, double i_y)
  {
   g_al_dataset1X.add((float)i_x);
   g_al_dataset1Y.add((float)i_y);
  }

  public void XYsetdataset2(double i_x, double i_y)
  {
   g_al_dataset2X.add((float)i_x);
   g_al_dataset2Y.add((float)i_y);
  }

  public void XYsetdataset3(double i_x, double i_y)
  {
   g_al_dataset3X.add((float)i_x);
   g_al_dataset3Y.add((float)i_y);
  }



  /**
   * Builds fresh series from the lists on each call, and a name that is blank after trimming
   * counts as no name. Series take their collection index in the order they are added, and the
   * renderer colours by index: if only series 2 and 3 are named, series 2 gets index 0 and is
   * drawn red.
   */
  private XYDataset XYcreateDataset()
  {
   XYSeries series1 = new XYSeries(g_dataset1Series);
   for (int i=0; i<g_al_dataset1X.size(); i++)
    {
     series1.add(g_al_dataset1X.get(i), g_al_dataset1Y.get(i));
    }

   XYSeries series2 = new XYSeries(g_dataset2Series);
   for (int i=0; i<g_al_dataset2X.size(); i++)
    {
     series2.add(g_al_dataset2X.get(i), g_al_dataset2Y.get(i));
    }

   XYSeries series3 = new XYSeries(g_dataset3Series);
   for (int i=0; i<g_al_dataset3X.size(); i++)
    {
     series3.add(g_al_dataset3X.get(i), g_al_dataset3Y.get(i));
    }

   // only series that were given a name are shown
   XYSeriesCollection dataset = new XYSeriesCollection();
   if (g_dataset1Series.trim().length()>0)
    {
     dataset.addSeries(series1);
    }
   if (g_dataset2Series.trim().length()>0)
    {
     dataset.addSeries(series2);
    }
   if (g_dataset3Series.trim().length()>0)
    {
     dataset.addSeries(series3);
    }

   return dataset;
  }

  /**
   * Read only by the XY line chart, and only when that chart is created.
   */
  public void setXTickUnit(float i_tickUnit)
  {
   g_XTickUnit = i_tickUnit; 
  }

  /**
   * Swaps in a dataset rebuilt from the lists. Since the lists accumulate, call XYclearDataset
   * first to replace the points rather than append to them. On a chart that is not XY, or before
   * any chart exists, the thrown exception is ignored and nothing changes.
   */
  public void XYrefreshChart()
  {
   try
    {
     chart.getXYPlot().setDataset(XYcreateDataset());
    }
   catch (Exception ex) {}
  }

  
  public void setdataset1Series(String i_series)
  {
   g_dataset1Series = i_series;
  }
  
  /**
   * Queues one value for the first series; it reaches the chart only when createDataset runs.
   */
  public void setdataset1Value(double i_value, String i_cat)
  {
   g_al_dataset1Value.add((float)i_value);   
   g_al_dataset1Cat.add(i_cat);
  }

  public void setdataset2Series(String i_series)
  {
   g_dataset2Series = i_series;
  }
  
  public void setdataset2Value(double i_value, String i_cat)
  {
   g_al_dataset2Value.add((float)i_value);   
   g_al_dataset2Cat.add(i_cat);
  }

  public void setdataset3Series(String i_series)
  {
   g_dataset3Series = i_series;
  }
  
  public void setdataset3Value(double i_value, String i_cat)
  {
   g_al_dataset3Value.add((float)i_value);   
   g_al_dataset3Cat.add(i_cat);
  } 

  /**
   * Copies the three series into the live dataset, with the series name as row key and the
   * category as column key. addValue replaces a value that has the same keys, so
   * setdataset1Value(5, "A") then setdataset1Value(7, "A") gives one category showing 7, and two
   * series given one name merge into one row. Rows keep first-seen order, which fixes each series'
   * colour.
   */
  public void createDataset()
  {
   for (int i=0; i<g_al_dataset1Value.size(); i++)
    {
     g_catDataset.addValue(g_al_dataset1Value.get(i), g_dataset1Series, g_al_dataset1Cat.get(i));
    }
   for (int i=0; i<g_al_dataset2Value.size(); i++)
    {
     g_catDataset.addValue(g_al_dataset2Value.get(i), g_dataset2Series, g_al_dataset2Cat.get(i));
    }
   for (int i=0; i<g_al_dataset3Value.size(); i++)
    {
     g_catDataset.addValue(g_al_dataset3Value.get(i), g_dataset3Series, g_al_dataset3Cat.get(i));
    }
  }

  /**
   * Writes straight into the live dataset and bypasses the lists, so the chart updates at once. A
   * later createDataset writes the listed value back for the same category: after a listed 5 and
   * an update to 8, it shows 5 again.
   */
  public void UpdateDataset1Value(double i_value, String i_cat)
  {
   g_catDataset.addValue((float)i_value, g_dataset1Series, i_cat);
  }
  
  public void UpdateDataset2Value(double i_value, String i_cat)
  {
   g_catDataset.addValue((float)i_value, g_dataset2Series, i_cat);
  }

  public void UpdateDataset3Value(double i_value, String i_cat)
  {
   g_catDataset.addValue((float)i_value, g_dataset3Series, i_cat);
  }

  public void setTitle(String i_title)
  {
   g_chartTitle = i_title;
  }

  /**
   * Sets the label of the category or x axis, not a series name.
   */
  public void setSeries(String i_series)
  {
   g_Xaxis = i_series;
  }

  /**
   * Sets the value axis label.
   */
  public void setCat(String i_cat)
  {
   g_Yaxis = i_cat;
  }

  public void setDim(int i_XDim, int i_YDim)
  {
   g_XDim = i_XDim;
   g_YDim = i_YDim;
  }

  /**
   * Each call creates a new dataset. Only the one present when the dial is built is attached to
   * it, so calls made afterwards do not show; dialRefreshChart moves the needle instead.
   */
  public void dialSetValue(double i_value)
  {
   g_dialPointerDataset = new DefaultValueDataset(i_value);
  }

  public void dialSetValue1(double i_value)
  {
   g_dialPinDataset = new DefaultValueDataset(i_value);
  }

  /**
   * Changes the attached dataset in place, which makes the dial redraw; dialSetValue must have run
   * first, or the field is still null.
   */
  public void dialRefreshChart(double i_value)
  {
   g_dialPointerDataset.setValue(i_value);
  }

  public void dialRefreshChart1(double i_value)
  {
   g_dialPinDataset.setValue(i_value);
  }

  /**
   * Builds a vertical bar chart with legend and tooltips on the live dataset, using whole-number
   * ticks on the value axis and blue, red and green for rows 0 to 2.
   */
  private void createBarChart() 
   {
    try
     {
      createDataset();
      chart = ChartFactory.createBarChart(g_chartTitle, g_Xaxis, g_Yaxis, g_catDataset, 
                                          PlotOrientation.VERTICAL,
                                          true,true,false);
      chart.setBackgroundPaint(Color.white);
      
      CategoryPlot plot = chart.getCategoryPlot();
      plot.setBackgroundPaint( Color.lightGray );
      plot.setDomainGridlinePaint( Color.white );
      plot.setRangeGridlinePaint( Color.white );

      NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
      rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits()); 
      
      BarRenderer renderer = (BarRenderer) plot.getRenderer( );
      renderer.setDrawBarOutline( false );      
      renderer.setSeriesPaint(0, Color.blue); 
      renderer.setSeriesPaint(1, Color.red);
      renderer.setSeriesPaint(2, Color.green);

      CategoryAxis domainAxis = plot.getDomainAxis();
      // Labels first tilt up by pi/6, which is 30 degrees; the rotate flag then replaces that with
      // upright labels.
      domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 6.0));

      if (g_rotate90)
       {
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_90);
       }
     }
    catch (Exception e)
     {
      System.out.println("createBarChart Exception :- " + e);
     }
   }

  private void createLineChart() 
   {
    try
     {
      createDataset();
      chart = ChartFactory.createLineChart(g_chartTitle, g_Xaxis, g_Yaxis, g_catDataset, 
                                           PlotOrientation.VERTICAL,
                                           true,true,false);
      chart.setBackgroundPaint(Color.white);
      
      CategoryPlot plot = (CategoryPlot) chart.getPlot();
      plot.setBackgroundPaint( Color.lightGray );
      plot.setRangeGridlinePaint( Color.white );

      NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
      rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits()); 
      // Keeps zero inside the value axis even when every value lies far from it.
      rangeAxis.setAutoRangeIncludesZero(true);
      
      LineAndShapeRenderer renderer = (LineAndShapeRenderer) plot.getRenderer(); 
      // Each series gets a 2-pixel dashed line with its own pattern (10 on 6 off, 6 on 6 off, then
      // 2 on 6 off), so the three lines differ by dash.
      renderer.setSeriesStroke(0, new BasicStroke(
                               2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f, new float[] { 10.0f, 6.0f }, 0.0f));
      renderer.setSeriesStroke(1, new BasicStroke(
                               2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f, new float[] { 6.0f, 6.0f }, 0.0f));
      renderer.setSeriesStroke(2, new BasicStroke(
                               2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f, new float[] { 2.0f, 6.0f }, 0.0f));
      
      if (g_rotate90)
       {
        CategoryAxis domain = plot.getDomainAxis( );
        domain.setCategoryLabelPositions(CategoryLabelPositions.UP_90);
       }
     }
    catch (Exception e)
     {
      System.out.println("createLineChart Exception :- " + e);
     }
   }
   
  private void createStandardDialChart() 
   {
    try
     {
      DialPlot dialplot = new DialPlot(); 
      GradientPaint gradientpaint = new GradientPaint(new Point(), Color.white, new Point(), new Color(170, 170, 220));
      DialBackground dialbackground = new DialBackground(gradientpaint);
      dialbackground.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.VERTICAL));
      dialplot.setBackground(dialbackground);
      // Dataset 0 drives the needle and the value box, dataset 1 drives the pin; both should be
      // set before this runs.
      dialplot.setDataset(0, g_dialPointerDataset);
      dialplot.setDataset(1, g_dialPinDataset);
      dialplot.setDialFrame(new StandardDialFrame()); 
      
      DialTextAnnotation dialtextannotation = new DialTextAnnotation(g_dataset1Series); 
      dialtextannotation.setFont(new Font("Dialog", Font.BOLD, 14)); 
      dialtextannotation.setRadius(0.7D); 
      dialplot.addLayer(dialtextannotation); 
      
      dialplot.addLayer(new DialValueIndicator(0)); 
      
      // The scale starts at -120 degrees and sweeps 300 degrees clockwise from g_rangeMin to
      // g_rangeMax, and g_rangeStep replaces the 10 given here on the next line. With the defaults
      // of 0 to 100, step 10, that gives 11 labelled ticks, each gap split by 4 minor ticks, with
      // labels shown without decimals.
      StandardDialScale standarddialscale = new StandardDialScale(g_rangeMin, g_rangeMax, -120D, -300D, 10D, 4); 
      standarddialscale.setMajorTickIncrement(g_rangeStep); 
      standarddialscale.setMinorTickCount(4); 
      standarddialscale.setTickRadius(0.88D); 
      standarddialscale.setTickLabelOffset(0.15D); 
      standarddialscale.setTickLabelFont(new Font("Dialog", Font.PLAIN, 14)); 
      standarddialscale.setTickLabelFormatter(new DecimalFormat("0"));
      dialplot.addScale(0, standarddialscale);
      
      // The short pin, at radius 0.55, follows dataset 1, while the full needle added next follows
      // dataset 0.
      DialPointer.Pin pin = new DialPointer.Pin(1); 
      pin.setRadius(0.55D); 
      dialplot.addPointer(pin); 
      dialplot.addPointer(new DialPointer.Pointer(0)); 
      dialplot.setCap(new DialCap());
      
      chart = new JFreeChart(g_chartTitle, dialplot);
     }
    catch (Exception e)
     {
      System.out.println("createStandardDialChart Exception :- " + e);
     }
   }

  private void createXYLineChart(XYDataset dataset) 
   {
    try
     {
      chart = ChartFactory.createXYLineChart(g_chartTitle, g_Xaxis, g_Yaxis, dataset, 
                                           PlotOrientation.VERTICAL,
                                           true,true,false);

      chart.setBackgroundPaint(Color.white);
      
      XYPlot plot = chart.getXYPlot();
      plot.setBackgroundPaint( Color.lightGray );
      plot.setDomainGridlinePaint( Color.white );
      plot.setRangeGridlinePaint( Color.white );

      // Any value above -1 swaps in a new NumberAxis with that fixed tick spacing; the new axis is
      // built without a label, so g_Xaxis is not shown then.
      if ( g_XTickUnit> -1 )
       {
        NumberAxis xAxis = new NumberAxis();
        xAxis.setTickUnit(new NumberTickUnit(g_XTickUnit));
        plot.setDomainAxis(xAxis);
       }
      
      // Draws lines only, with no point shapes; red, yellow and blue go to series indexes 0 to 2
      // of the collection.
      XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true,false);
      renderer.setSeriesPaint(0,Color.RED);
      renderer.setSeriesPaint(1,Color.YELLOW);
      renderer.setSeriesPaint(2,Color.BLUE);
      renderer.setSeriesStroke(0,new BasicStroke(0.7f));
      renderer.setSeriesStroke(1,new BasicStroke(0.7f));
      renderer.setSeriesStroke(2,new BasicStroke(0.7f));
	  plot.setRenderer(renderer);
            
      NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
      rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits()); 
     }
    catch (Exception e)
     {
      System.out.println("createXYLineChart Exception :- " + e);
     }
   }
 }
