/*
 * Formats and parses dates with a default date pattern and a time pattern built from it, and gives
 * weekday names and the Saturday and Sunday of a given week. Null Date arguments become the
 * current time and null Calendar arguments a new Calendar.getInstance(); a non-null Calendar is
 * used, and by the weekend methods changed, in place.
 */
package com.taldalio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools
{

    private static String datePattern = "yyy-MM-dd";

    /**
     * Built once from datePattern when the class loads, adding hours and minutes after the date
     * part.
     */
    private static String timePattern = datePattern + " HH:mm";

    private void DateTools()
    {
        
    }
    
    public static String getDatePattern()
    {
        return datePattern;
    }

    public static String getTimePattern()
    {
        return timePattern;
    }

    public final static String getDate(Date date)
    {
        return getDate(datePattern, date);
    }

    public final static String getDate(String pattern, Date date)
    {
        // A null date is replaced by the current time, and a new SimpleDateFormat per call means
        // no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern).format(getDateHelp(date));
    }

    public final static Date str2Date(String strDate) throws ParseException
    {
        return str2Date(datePattern, strDate);
    }

    public final static Date str2Date(String pattern, String strDate)
            throws ParseException
    {
        return new SimpleDateFormat(pattern).parse(strDate);
    }

    public static String getTimeNow(Date date)
    {
        return getTimeNow(timePattern, date);
    }

    public final static String getTimeNow(String pattern, Date date)
    {
        Date tempDate = getDateHelp(date);
        
        // An empty pattern falls back to timePattern; of the formatting methods, only this one has
        // that check.
        if("".equals(pattern)){
            pattern = timePattern;
        }

        return new SimpleDateFormat(pattern).format(tempDate);
    }
    
    /**
     * 传入的日期为空时使用当前时间 .
     */
    private static Date getDateHelp(Date date)
    {

        Date tempDate = null;

        if (date == null)
            {
                tempDate = new Date();
            }
        else
            {
                tempDate = date;
            }

        return tempDate;
        
    }
    
    public final static String getDayOfWeek(Calendar calendar)
    {
        return getWeekStr(getDayOfWeekInt(calendar));
    }

    public final static int getDayOfWeekInt(Calendar calendar)
    {

        Calendar tempCal = getCalendar(calendar);
        
        return tempCal.get(Calendar.DAY_OF_WEEK);
        
        
    }

    public final static Calendar getSaturday(Calendar calendar)
    {

        Calendar tempCal = getCalendar(calendar);
        
        int dayOfWeek = tempCal.get(Calendar.DAY_OF_WEEK);
        int dayOfMonth = tempCal.get(Calendar.DATE);
        
        // Sets the day to the Saturday of the same Sunday-first week: Wednesday the 10th
        // (DAY_OF_WEEK 4) gives 7 - 4 + 10 = 13. A day past the month's end rolls into the next
        // month, since Calendar is lenient by default.
        tempCal.set(Calendar.DATE,7 - dayOfWeek + dayOfMonth);
        
        return tempCal;
        
    }

    public final static Calendar getSunday(Calendar calendar)
    {

        Calendar tempCal = getCalendar(calendar);
        
        int dayOfWeek = tempCal.get(Calendar.DAY_OF_WEEK);
        int dayOfMonth = tempCal.get(Calendar.DATE);
        
        // Sets the day to one past getSaturday's result: Wednesday the 10th gives 8 - 4 + 10 = 14,
        // and a Sunday the 10th (value 1) gives the 17th, not itself.
        tempCal.set(Calendar.DATE,8 - dayOfWeek + dayOfMonth);
        
        return tempCal;

    }
    
    private static Calendar getCalendar(Calendar calendar)
    {
        Calendar tempCal = null;
        // Otherwise the caller's own instance is returned, not a copy, so later set calls change
        // it.
        if(calendar == null){
            tempCal = Calendar.getInstance();
        }
        else{
            tempCal = calendar;
        }
        
        return tempCal;
    }
    
    public final static String getWeekStr(int week)
    {
    	String returnValue = "";
    	
    	// Cases are Calendar's constants, SUNDAY being 1 through SATURDAY being 7.
    	switch(week)
    	{
    		case Calendar.SUNDAY:
    			returnValue ="星期天";
    			break;
    		case Calendar.MONDAY:
    			returnValue ="星期一";
    			break;
    		case Calendar.TUESDAY:
    			returnValue ="星期二";
                break;
            case Calendar.WEDNESDAY:
            	returnValue ="星期三";
                break;
            case Calendar.THURSDAY:
            	returnValue ="星期四";
                break;
            case Calendar.FRIDAY:
            	returnValue ="星期五";
                break;
            case Calendar.SATURDAY:
            	returnValue ="星期六";
                break;
            default: 
            	returnValue ="星期六";
                break;
    	}
    	
    	return returnValue;
    	
    }
}
