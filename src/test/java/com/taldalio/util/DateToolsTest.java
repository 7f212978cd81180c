/*
 * Checks the date helpers: formatting and parsing with the default day pattern, custom and
 * combined time patterns, the fallback to today for null, the weekday name, and finding the
 * Saturday and Sunday of a given week.
 */
package com.taldalio.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateToolsTest {

	@Test
	public void formatsAndParsesWithTheDefaultPattern() throws Exception {
		Date date = new GregorianCalendar(2024, Calendar.JANUARY, 10, 9, 30).getTime();
		assertEquals("2024-01-10", DateTools.getDate(date));
		// Parsing a day-only string yields midnight of that day.
		assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 10).getTime(), DateTools.str2Date("2024-01-10"));
		assertEquals("09:30", DateTools.getTimeNow("HH:mm", date));
		assertEquals("2024-01-10 09:30", DateTools.getTimeNow(date));
		// A null date is formatted as the current day.
		assertEquals(DateTools.getDate(new Date()), DateTools.getDate(null));
	}

	@Test
	public void findsTheWeekdayAndTheWeekendOfAWednesday() {
		assertEquals("星期三", DateTools.getDayOfWeek(new GregorianCalendar(2024, Calendar.JANUARY, 10)));
		// From a Wednesday, the Saturday of its week is three days later.
		assertEquals(13, DateTools.getSaturday(new GregorianCalendar(2024, Calendar.JANUARY, 10)).get(Calendar.DATE));
		// For a Wednesday at the end of a month the Sunday falls four days later, in the next
		// month.
		Calendar sunday = DateTools.getSunday(new GregorianCalendar(2024, Calendar.JANUARY, 31));
		assertEquals(Calendar.FEBRUARY, sunday.get(Calendar.MONTH));
		assertEquals(4, sunday.get(Calendar.DATE));
	}
}
