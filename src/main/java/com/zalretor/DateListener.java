/*
 * Callback contract for objects told when a calendar's date changes.
 */
package com.zalretor;

import java.util.EventListener;

public interface DateListener extends EventListener
 {
  public void dateChanged(DateEvent e);
 }
