import com.tapsterrock.mpp.MPPFile;

import java.util.Date;

/**
   AppConfig provides the Gantt chart with the time scale of the opened
   project file.
*/
public class AppConfig
{
   static int controlFlag = 0;

   static final int DEFAULT_DAY_WIDTH = 20;

   private final ProjectDateRange range = new ProjectDateRange();
   private int dayWidth = DEFAULT_DAY_WIDTH;

   /**
      Construct the provider for a project file.

      @param mppFile The opened project file.
   */
   public AppConfig(MPPFile mppFile)
   {
      range.computeRange(mppFile);
   }// AppConfig

   /**
      Set the day width from the tool bar field.

      @param text A whole number of pixels, or blank for the default.
   */
   public void setDayWidth(String text)
   {
      text = text.trim();
      // A blank field means the default of 20 pixels. Any other text must be a whole number or
      // parseInt throws, so callers check it with the field's verifier first.
      dayWidth = text.length() == 0 ? DEFAULT_DAY_WIDTH : Integer.parseInt(text);
   }// setDayWidth

   /**
      Get the time scale.

      @return The time scale, or null when the project has no dates.
   */
   public TimeScale getTimeScale()
   {
      if(range.getStart() == null)
      {
         return null;
      }
      // The scale is rebuilt on each call, so a new day width shows at once. The start date was
      // read only once, in the constructor.
      return new TimeScale(range.getStart(), dayWidth);
   }// getTimeScale

   /**
      Get the project finish date.

      @return The finish date.
   */
   public Date getProjectFinish()
   {
      return range.getFinish();
   }// getProjectFinish
}// AppConfig
