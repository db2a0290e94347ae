/*
 * Tests swordsCalendar by driving its first child, a JXMonthView. Committing a selection must
 * notify each remaining listener once, with the calendar as the event source. getDate and setDate
 * work with ddMMyyyy strings, and malformed input leaves the date unchanged.
 */
package com.zalretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.jdesktop.swingx.JXMonthView;
import org.junit.Test;

public class swordsCalendarTest
 {
  /**
   * Records each event it receives, so tests can count the events and inspect them.
   */
  private static class Recorder implements DateListener
   {
    private ArrayList<DateEvent> g_events = new ArrayList<DateEvent>();

    public void dateChanged(DateEvent i_event)
     {
      g_events.add(i_event);
     }
   }

  @Test
  public void pickedDayGoesToEachListenerAndToGetDate()
   {
    swordsCalendar calendar = new swordsCalendar();
    Recorder first = new Recorder();
    Recorder second = new Recorder();
    Recorder removed = new Recorder();
    calendar.addDateListener(first);
    calendar.addDateListener(second);
    calendar.addDateListener(removed);
    // This listener was registered and then removed, so it must receive nothing.
    calendar.removeDateListener(removed);

    Date day = new GregorianCalendar(2015, Calendar.MARCH, 14).getTime();
    JXMonthView view = (JXMonthView) calendar.getComponent(0);
    view.setSelectionDate(day);
    // Committing the selection is what triggers the notification.
    view.commitSelection();

    assertEquals(1, first.g_events.size());
    assertEquals(1, second.g_events.size());
    assertEquals(0, removed.g_events.size());
    assertEquals(day, first.g_events.get(0).getDate());
    assertSame(calendar, first.g_events.get(0).getSource());
    // 14 March 2015 comes back as "14032015".
    assertEquals("14032015", calendar.getDate());
   }

  @Test
  public void setDateTakesDdMMyyyyAndIgnoresMalformed()
   {
    swordsCalendar calendar = new swordsCalendar();
    calendar.setDate("25122015");
    assertEquals("25122015", calendar.getDate());
    JXMonthView view = (JXMonthView) calendar.getComponent(0);
    assertEquals(new GregorianCalendar(2015, Calendar.DECEMBER, 25).getTime(), view.getSelectionDate());
    // Neither the empty string nor "31-12" is in ddMMyyyy form, so the earlier date stays.
    calendar.setDate("");
    calendar.setDate("31-12");
    assertEquals("25122015", calendar.getDate());
   }
 }
