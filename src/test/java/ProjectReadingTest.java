import static org.junit.Assert.assertEquals;

import com.tapsterrock.mpp.MPPFile;

import java.io.File;
import java.text.SimpleDateFormat;

import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpx.MPXWriter;

import org.junit.Test;

/**
   Tests what the program reads from project files: the date range, with and
   without the project summary task, and the table's rows.
*/
public class ProjectReadingTest
{
   static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd");

   /**
      The summary task of unique ID 0 gives the range, even where its
      dates are not the tasks' own.
   */
   @Test
   public void summaryTaskGivesTheRange() throws Exception
   {
      // The summary task's range of 5 to 20 January wins over Part's wider range of 1 to 31
      // January.
      ProjectDateRange range = range(write(true, "Whole,2027-01-05,2027-01-20",
         "Part,2027-01-01,2027-01-31"));
      assertEquals(DATE.parse("2027-01-05"), range.getStart());
      assertEquals(DATE.parse("2027-01-20"), range.getFinish());
   }// summaryTaskGivesTheRange

   /**
      Without it, the earliest start and latest finish of the tasks do.
   */
   @Test
   public void tasksGiveTheRangeWithoutSummaryTask() throws Exception
   {
      // The start comes from A and the finish from B, neither of which is first or last in file
      // order, so the range is not taken from the file's order.
      ProjectDateRange range = range(write(false, "B,2027-01-05,2027-01-09",
         "A,2027-01-04,2027-01-06", "C,2027-01-06,2027-01-08"));
      assertEquals(DATE.parse("2027-01-04"), range.getStart());
      assertEquals(DATE.parse("2027-01-09"), range.getFinish());
   }// tasksGiveTheRangeWithoutSummaryTask

   /**
      A blank row, a task with no dates, is left out of the table.
   */
   @Test
   public void blankRowsAreLeftOutOfTheTable() throws Exception
   {
      // Two tasks are written, but "Blank" has no dates, so only one row is shown.
      assertEquals(1, new TaskTableModel(write(false, "A,2027-01-04,2027-01-06",
         "Blank")).getRowCount());
   }// blankRowsAreLeftOutOfTheTable

   /**
      Compute the range of a project file.

      @param file The project file.
      @return The computed range.
   */
   static ProjectDateRange range(MPPFile file)
   {
      ProjectDateRange range = new ProjectDateRange();
      range.computeRange(file);
      return range;
   }// range

   /**
      Write tasks to a project file and open it.

      @param summary Whether the first task is the summary task of unique ID 0.
      @param tasks Each task as "name,start,finish", or a name alone.
      @return The opened file.
   */
   static MPPFile write(boolean summary, String... tasks) throws Exception
   {
      ProjectFile project = new ProjectFile();
      project.addDefaultBaseCalendar();
      for(String text : tasks)
      {
         // A name with no comma gives one field and a task without dates. A name that contains a
         // comma would be split.
         String[] fields = text.split(",");
         Task task = project.addTask();
         task.setName(fields[0]);
         if(fields.length > 1)
         {
            task.setStart(DATE.parse(fields[1]));
            task.setFinish(DATE.parse(fields[2]));
         }
      }
      if(summary)
      {
         // The first task is renumbered to unique ID 0, the summary task whose dates give the
         // range.
         project.getTasks().get(0).setUniqueID(Integer.valueOf(0));
      }
      File file = File.createTempFile("range", ".mpx");
      file.deleteOnExit();
      new MPXWriter().write(project, file.getPath());
      // The file is read back through MPPFile, the same path the program uses.
      return new MPPFile(file);
   }// write
}// ProjectReadingTest
