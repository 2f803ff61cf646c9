import static org.junit.Assert.assertEquals;

import com.tapsterrock.mpp.MPPFile;

import java.io.File;
import java.text.SimpleDateFormat;

import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpx.MPXWriter;

import org.junit.Test;

/**
   Tests ProjectDateRange with and without the project summary task.
*/
public class ProjectDateRangeTest
{
   static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");

   /**
      The summary task of unique ID 0 gives the range.
   */
   @Test
   public void summaryTaskGivesTheRange() throws Exception
   {
      ProjectDateRange range = range(true, "Whole,2027-01-01,2027-01-31",
         "Part,2027-01-05,2027-01-09");
      assertEquals(DATE.parse("2027-01-01"), range.getStart());
      assertEquals(DATE.parse("2027-01-31"), range.getFinish());
   }// summaryTaskGivesTheRange

   /**
      Without it, the earliest start and latest finish of the tasks do.
   */
   @Test
   public void tasksGiveTheRangeWithoutSummaryTask() throws Exception
   {
      ProjectDateRange range = range(false, "B,2027-01-05,2027-01-09",
         "A,2027-01-04,2027-01-06", "C,2027-01-06,2027-01-08");
      assertEquals(DATE.parse("2027-01-04"), range.getStart());
      assertEquals(DATE.parse("2027-01-09"), range.getFinish());
   }// tasksGiveTheRangeWithoutSummaryTask

   /**
      Write tasks to a project file and compute its range.

      @param summary Whether the first task is the summary task of unique ID 0.
      @param tasks Each task as "name,start,finish".
      @return The computed range.
   */
   static ProjectDateRange range(boolean summary, String... tasks) throws Exception
   {
      ProjectFile project = new ProjectFile();
      project.addDefaultBaseCalendar();
      for(String text : tasks)
      {
         String[] fields = text.split(",");
         Task task = project.addTask();
         task.setName(fields[0]);
         task.setStart(DATE.parse(fields[1]));
         task.setFinish(DATE.parse(fields[2]));
      }
      if(summary)
      {
         project.getTasks().get(0).setUniqueID(Integer.valueOf(0));
      }
      File file = File.createTempFile("range", ".mpx");
      file.deleteOnExit();
      new MPXWriter().write(project, file.getPath());
      ProjectDateRange range = new ProjectDateRange();
      range.computeRange(new MPPFile(file));
      return range;
   }// range
}// ProjectDateRangeTest
