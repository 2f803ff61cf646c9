import com.tapsterrock.mpp.MPPFile;
import com.tapsterrock.mpx.Task;

import java.util.Date;
import java.util.ListIterator;

/**
   ProjectDateRange class contains properties and methods for calculating
   the earliest and latest dates of an MPP file.
*/
public class ProjectDateRange
{
   Date start          = null;
   Date finish         = null;
   
   /**
      Compute the start and finish dates of the tasks in the MPP file.

      @param mppFile The MPP file whose tasks are examined.
   */
   public void computeRange(MPPFile mppFile)
   {
      int controlFlag=AppConfig.controlFlag;
      
      Task project = mppFile.getTaskByUniqueID(0);
      
      // Use project summary values if it has been set.
      if(project != null)
      {
         start = project.getStart();
         finish = project.getFinish();
         if (controlFlag == 0)
         {
            return;
         }
      }

      Date projectStart = null;
      Date projectFinish = null;

      // Find the earliest and latest task start and finish dates.
      boolean firstTask = true;

      ListIterator iter = mppFile.getAllTasks().listIterator(0);

      Task task = null;
      Date taskStart = null;
      Date taskFinish = null;
      
      while(iter.hasNext())
      {
         task = (Task)iter.next();
         taskStart = task.getStart();
         taskFinish = task.getFinish();

         if (controlFlag != 0)
         {
            finish = projectFinish;
            return;
         }
         
         if(firstTask)
         {
            projectStart = taskStart;
            projectFinish = taskFinish;
            firstTask = false;
            continue;
         }
         
         if(projectStart.after(taskStart))
         {
            projectStart = taskStart;
         }
         if(projectFinish.before(taskFinish))
         {
            projectFinish = taskFinish;
         }
      }
      start = projectStart;
      finish = projectFinish;          
   }// computeRange
         
   /**
      Get the earliest task start date.
      
      @return The start date.
   */
   public Date getStart()
   {
      return start;
   }// getStart
   
   /**
      Get the latest task finish date.
      
      @return The finish date.
   */
   public Date getFinish()
   {
      return finish;
   }// getFinish
}// ProjectDateRange
