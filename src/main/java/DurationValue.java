import net.sf.mpxj.Duration;

/**
   DurationValue is a task's duration as the table shows it.
*/
public class DurationValue
{
   private final double value;
   private final String text;

   /**
      Construct the value of a duration.

      @param duration The duration, or null for none.
   */
   public DurationValue(Duration duration)
   {
      // A null duration gives 0 and an empty text, so neither getter ever returns null.
      value = duration == null ? 0 : duration.getDuration();
      text = duration == null ? "" : duration.toString();
   }// DurationValue

   /**
      @return The amount of the duration; 0 for a milestone.
   */
   public double getValue()
   {
      return value;
   }// getValue

   /**
      @return The duration with its unit.
   */
   public String toString()
   {
      return text;
   }// toString
}// DurationValue
