/*
 * An event object that carries a Date along with the source that raised it, read back through
 * getDate.
 */
package com.zalretor;

import java.util.Date;
import java.util.EventObject;

public class DateEvent extends EventObject
 {
  private Date g_date;

  public DateEvent(Object i_source, Date i_date)
   {
    super(i_source);
    g_date = i_date;
   }

  public Date getDate()
   {
    return g_date;
   }
 }
