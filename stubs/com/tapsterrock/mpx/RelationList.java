// Stand-in for the old com.tapsterrock MPXJ API, which no registry serves:
// only the members the program calls, handing on to net.sf.mpxj.
package com.tapsterrock.mpx;

import java.util.ArrayList;
import java.util.List;

/**
   RelationList holds a task's predecessor relations.
*/
public class RelationList extends ArrayList
{
   /**
      Wrap the relations read by net.sf.mpxj.

      @param relations The net.sf.mpxj relations.
   */
   RelationList(List<net.sf.mpxj.Relation> relations)
   {
      for(net.sf.mpxj.Relation relation : relations)
      {
         add(new Relation(relation));
      }
   }// RelationList
}// RelationList
