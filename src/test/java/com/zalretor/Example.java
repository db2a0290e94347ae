/*
 * Builds the demo on the Swing event thread. It prints each day picked in the calendar, fills
 * every data source the chart bean offers so that whichever type is named has something to draw,
 * and then shows both side by side in a packed frame.
 */
package com.zalretor;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

// The host's part: a window with a swordsCalendar and a ChartBean of the type given as first argument.
public class Example
 {
  public static void main(final String[] i_args)
   {
    // Swing components are created and shown on the event dispatch thread.
    SwingUtilities.invokeLater(new Runnable()
     {
      public void run()
       {
        // With no argument the chart type defaults to "bar".
        String type = i_args.length > 0 ? i_args[0] : "bar";

        swordsCalendar calendar = new swordsCalendar();
        calendar.addDateListener(new DateListener()
         {
          public void dateChanged(DateEvent i_event)
           {
            // The picked day is printed as dd/MM/yyyy, so 14 March 2015 prints as 14/03/2015.
            System.out.println("picked " + new SimpleDateFormat("dd/MM/yyyy").format(i_event.getDate()));
           }
         });

        ChartBean chart = new ChartBean();
        chart.setTitle("Sales " + type);
        chart.setSeries("Month");
        chart.setCat("Units");
        chart.setdataset1Series("North");
        chart.setdataset1Value(12, "Jan");
        chart.setdataset1Value(18, "Feb");
        chart.setdataset1Value(9, "Mar");
        chart.setdataset2Series("South");
        chart.setdataset2Value(7, "Jan");
        chart.setdataset2Value(14, "Feb");
        chart.setdataset2Value(21, "Mar");
        // The XY points repeat the category values in order, at x 1, 2 and 3.
        chart.XYsetdataset1(1, 12);
        chart.XYsetdataset1(2, 18);
        chart.XYsetdataset1(3, 9);
        chart.XYsetdataset2(1, 7);
        chart.XYsetdataset2(2, 14);
        chart.XYsetdataset2(3, 21);
        // Both dial values, 62 and 35, lie inside the 0 to 100 range.
        chart.setRange(0, 100, 10);
        chart.dialSetValue(62);
        chart.dialSetValue1(35);
        // Called last, after every setter, as the tests also do.
        chart.initChartBean(type);

        JFrame frame = new JFrame("com.zalretor example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(calendar, BorderLayout.WEST);
        frame.add(chart, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
       }
     });
   }
 }
