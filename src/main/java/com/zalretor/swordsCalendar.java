/*
 * Wraps a single-selection month view, with weeks starting on Monday, in a panel, keeps the chosen
 * date, and passes it on to registered listeners. Picking a date in the view updates g_date and
 * sends one DateEvent to each listener in registration order. setDate and getDate exchange the
 * date as day, month and four-digit year digits.
 */
package com.zalretor;

import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXMonthView;
import org.jdesktop.swingx.calendar.DateSelectionModel;

public class swordsCalendar extends JPanel
 {
  private JXMonthView monthView;
  private Date g_date = new Date();
  private SimpleDateFormat g_format = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);

  private Vector<DateListener> dateListeners = new Vector<DateListener>();

  public swordsCalendar() 
   {
    // Strict parsing makes out-of-range values such as day 32 fail instead of rolling over into
    // the next month.
    g_format.setLenient(false);
    monthView = new JXMonthView();
    monthView.setSelectionDate(g_date);
    monthView.setFirstDayOfWeek(Calendar.MONDAY);
    monthView.setAutoscrolls(true);
    monthView.setTraversable(true);
    monthView.setSelectionMode( DateSelectionModel.SelectionMode.SINGLE_SELECTION);
    monthView.requestFocus();
    
    this.setLayout(new FlowLayout()); 
    this.add(monthView);  

    monthView.addActionListener(new java.awt.event.ActionListener() 
     {
      // Runs when the month view fires its action; any exception stops the update before listeners
      // are told.
      public void actionPerformed(java.awt.event.ActionEvent event) 
       {
        try
         {
          g_date = monthView.getSelectionDate();
          System.out.println("date "+g_format.format(g_date));
          fireDateEvent(g_date);
         }
        catch (Exception e) {}
       }
     });
   }
   
  private void fireDateEvent(Date d) 
   {
    DateEvent de = new DateEvent(this, d);
    for (DateListener l:dateListeners)
     {
      l.dateChanged(de);
     }
   }

  public void addDateListener(DateListener l) 
   {
    dateListeners.addElement(l);
   }

  public void removeDateListener(DateListener l) 
   {
    dateListeners.removeElement(l);
   }
      
  /**
   * Moves the selection and the shown month to the parsed date without notifying listeners; text
   * that fails to parse leaves both the date and the view unchanged.
   */
  public void setDate(String i_date)
  {
   try 
    {
     g_date = g_format.parse(i_date);
     monthView.setSelectionDate(g_date);
     monthView.setFirstDisplayedDay(g_date);
    } 
   catch (Exception e) {} 
  }

  /**
   * Returns the date in the same form setDate accepts, or an empty string if formatting fails.
   */
  public String getDate()
   {
    String r_date = "";
    try 
     {
      r_date = g_format.format(g_date);
     } 
    catch (Exception e) {} 
    return r_date;
   }
 }
