// Stand-in for the old com.tapsterrock MPXJ API, which no registry serves:
// only the members the program calls, handing on to net.sf.mpxj.
package com.tapsterrock.mpx;

import java.util.Date;
import java.util.Iterator;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ResourceAssignment;

/**
   Task is one task of a project file.
*/
public class Task
{
   private final net.sf.mpxj.Task task;

   /**
      Wrap a task read by net.sf.mpxj.

      @param task The task.
   */
   public Task(net.sf.mpxj.Task task)
   {
      this.task = task;
   }// Task

   /**
      @return The start date.
   */
   public Date getStart()
   {
      return task.getStart();
   }// getStart

   /**
      @return The finish date.
   */
   public Date getFinish()
   {
      return task.getFinish();
   }// getFinish

   /**
      @return The task ID.
   */
   public Integer getID()
   {
      return task.getID();
   }// getID

   /**
      @return The unique ID.
   */
   public Integer getUniqueID()
   {
      return task.getUniqueID();
   }// getUniqueID

   /**
      @return The task name.
   */
   public String getName()
   {
      return task.getName();
   }// getName

   /**
      @return The duration.
   */
   public Duration getDuration()
   {
      return task.getDuration();
   }// getDuration

   /**
      @return The percentage complete.
   */
   public Number getPercentageComplete()
   {
      return task.getPercentageComplete();
   }// getPercentageComplete

   /**
      @return True for a summary task.
   */
   public boolean getSummary()
   {
      return task.getSummary();
   }// getSummary

   /**
      @return The names of the assigned resources, comma separated.
   */
   public String getResourceNames()
   {
      StringBuilder names = new StringBuilder();
      Iterator iter = task.getResourceAssignments().iterator();
      while(iter.hasNext())
      {
         ResourceAssignment assignment = (ResourceAssignment)iter.next();
         if(assignment.getResource() != null)
         {
            names.append(names.length() == 0 ? "" : ", ");
            names.append(assignment.getResource().getName());
         }
      }
      return names.toString();
   }// getResourceNames

   /**
      @return The predecessor relations.
   */
   public RelationList getPredecessors()
   {
      return new RelationList(task.getPredecessors());
   }// getPredecessors
}// Task
