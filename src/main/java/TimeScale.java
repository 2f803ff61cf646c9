import java.util.Date;

/**
   TimeScale maps dates to x positions in the chart.
*/
public class TimeScale
{
   /**
    * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, held as a float so that the division below
    * keeps fractions of a day.
    */
   private static final float DAY = 24 * 60 * 60 * 1000;

   private final Date start;
   private final int dayWidth;

   /**
      Construct the time scale.

      @param start The date at x position 0.
      @param dayWidth The width of a day in pixels.
   */
   public TimeScale(Date start, int dayWidth)
   {
      this.start = start;
      this.dayWidth = dayWidth;
   }// TimeScale

   /**
      Map a date to an x position.

      @param date The date.
      @return The x position of the date.
   */
   public float toX(Date date)
   {
      // A date 36 hours after the start, at 20 pixels a day, gives 1.5 × 20 = 30. Dates before the
      // start give a negative x.
      return (date.getTime() - start.getTime()) / DAY * dayWidth;
   }// toX
}// TimeScale
