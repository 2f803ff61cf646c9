import com.tapsterrock.mpp.MPPFile;
import com.tapsterrock.mpx.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
   TaskTableModel is the table model over the tasks of an MPP file.
*/
public class TaskTableModel extends AbstractTableModel
{
   /**
    * The names, the classes below and the row arrays built in the constructor all match by index,
    * so a column must be added to all three together.
    */
   private static final String[] columnNames = { "ID", "Name", "Start",
      "Finish", "Duration", "% Complete", "Resource Names", "Summary",
      "Unique ID", "Predecessors" };

   /**
    * Duration and Predecessors are Object, so their cells render through toString, as in "10.0d"
    * or "[3SS]".
    */
   private static final Class[] columnClasses = { Integer.class,
      String.class, Date.class, Date.class, Object.class, Number.class,
      String.class, Boolean.class, Integer.class, Object.class };

   private final ArrayList rows = new ArrayList();

   /**
      Construct the model; tasks with no start or finish are left out.

      @param mppFile The MPP file whose tasks are shown.
   */
   public TaskTableModel(MPPFile mppFile)
   {
      Iterator iter = mppFile.getAllTasks().iterator();
      while(iter.hasNext())
      {
         Task task = (Task)iter.next();
         // Tasks lacking either date are dropped, so row numbers need not follow the file's task
         // order.
         if(task.getStart() != null && task.getFinish() != null)
         {
            // Boolean.valueOf boxes the primitive summary flag, matching Boolean.class in column
            // 7.
            rows.add(new Object[] { task.getID(), task.getName(),
               task.getStart(), task.getFinish(),
               new DurationValue(task.getDuration()),
               task.getPercentageComplete(), task.getResourceNames(),
               Boolean.valueOf(task.getSummary()), task.getUniqueID(),
               task.getPredecessors() });
         }
      }
   }// TaskTableModel

   /**
      Say whether a row holds the task with an ID.

      @param id The task ID.
      @return True when a row holds the task.
   */
   public boolean containsTask(Integer id)
   {
      // This is a linear scan of column 0, the task ID, not the unique ID. A null id throws.
      for(int i = 0; i < rows.size(); i++)
      {
         if(id.equals(getValueAt(i, 0)))
         {
            return true;
         }
      }
      return false;
   }// containsTask

   /**
      @return The number of rows.
   */
   public int getRowCount()
   {
      return rows.size();
   }// getRowCount

   /**
      @return The number of columns.
   */
   public int getColumnCount()
   {
      return columnNames.length;
   }// getColumnCount

   /**
      @param column The column.
      @return The column's name.
   */
   public String getColumnName(int column)
   {
      return columnNames[column];
   }// getColumnName

   /**
      @param column The column.
      @return The class of the column's values.
   */
   public Class getColumnClass(int column)
   {
      return columnClasses[column];
   }// getColumnClass

   /**
      @param row The row.
      @param column The column.
      @return The value of the cell.
   */
   public Object getValueAt(int row, int column)
   {
      // The rows are fixed at construction, so no table change events are ever fired.
      return ((Object[])rows.get(row))[column];
   }// getValueAt
}// TaskTableModel
