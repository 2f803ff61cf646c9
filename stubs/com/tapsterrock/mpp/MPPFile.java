// Stand-in for the old com.tapsterrock MPXJ API, which no registry serves:
// only the members the program calls, handing on to net.sf.mpxj.
package com.tapsterrock.mpp;

import com.tapsterrock.mpx.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.reader.UniversalProjectReader;

/**
   MPPFile holds the tasks of a project file (.mpp, .mpx or MSPDI .xml).
*/
public class MPPFile
{
   private final ProjectFile project;
   private final List tasks = new ArrayList();

   /**
      Read a project file.

      @param file The project file.
      @throws MPXJException When the file is not a readable project.
   */
   public MPPFile(File file) throws MPXJException
   {
      project = new UniversalProjectReader().read(file);
      if(project == null)
      {
         throw new MPXJException("Not a project file: " + file);
      }
      for(net.sf.mpxj.Task task : project.getTasks())
      {
         tasks.add(new Task(task));
      }
   }// MPPFile

   /**
      Get the task with a unique ID.

      @param id The unique ID.
      @return The task, or null where there is none.
   */
   public Task getTaskByUniqueID(int id)
   {
      net.sf.mpxj.Task task = project.getTaskByUniqueID(Integer.valueOf(id));
      return task == null ? null : new Task(task);
   }// getTaskByUniqueID

   /**
      Get all tasks in file order.

      @return A list of Task.
   */
   public List getAllTasks()
   {
      return tasks;
   }// getAllTasks
}// MPPFile
