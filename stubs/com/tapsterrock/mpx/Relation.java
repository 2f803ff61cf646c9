// Stand-in for the old com.tapsterrock MPXJ API, which no registry serves:
// only the members the program calls, handing on to net.sf.mpxj.
package com.tapsterrock.mpx;

/**
   Relation is a link from a task to one of its predecessors.
*/
public class Relation
{
   private final net.sf.mpxj.Relation relation;

   /**
      Wrap a predecessor relation read by net.sf.mpxj.

      @param relation The relation.
   */
   Relation(net.sf.mpxj.Relation relation)
   {
      this.relation = relation;
   }// Relation

   /**
      @return The predecessor's task ID.
   */
   public int getTaskIDValue()
   {
      return relation.getTargetTask().getID().intValue();
   }// getTaskIDValue

   /**
      @return 0 finish-finish, 1 finish-start, 2 start-finish, 3 start-start.
   */
   public int getType()
   {
      return relation.getType().getValue();
   }// getType

   /**
      @return The predecessor's ID and the type, as in "2FS".
   */
   public String toString()
   {
      return getTaskIDValue() + relation.getType().toString();
   }// toString
}// Relation
