import com.tapsterrock.mpp.MPPFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
   MainWindow shows the tasks of a project file in a table beside their
   Gantt chart, under a tool bar that sets the chart's day width.
*/
public class MainWindow extends JFrame implements DocumentListener
{
   /**
    * This is static so tests reach it through getTextField. Each new window replaces it, so it
    * always refers to the last window built.
    */
   private static SizedTextField textField = null;

   final AppConfig config;
   final JTable table;
   final GanttChart chart;
   final JButton resetButton;

   /**
      Construct the window over a project file.

      @param file The project file.
      @throws Exception When the file can't be read.
   */
   public MainWindow(File file) throws Exception
   {
      super(Resources.resolve("title") + " - " + file.getName());
      MPPFile mppFile = new MPPFile(file);
      config = new AppConfig(mppFile);
      table = new JTable(new TaskTableModel(mppFile));

      chart = new GanttChart(config);
      chart.initialize();
      chart.table = table;
      chart.refreshRowHeight();

      FormPanel form = new FormPanel(new Dimension(800, 30), BoxLayout.X_AXIS);
      form.addLabel(Resources.resolve("dayWidth"));
      textField = form.addTextField("0", 1, 100);
      // The listener is registered after the field is made, so only later edits reach
      // followTextField.
      textField.getDocument().addDocumentListener(this);
      resetButton = new JButton(Resources.resolve("reset"));
      resetButton.addActionListener(new ResetListener(this));
      // Reset is clicked without running the field's verifier first, so it still works while the
      // field holds a refused value.
      resetButton.setVerifyInputWhenFocusTarget(false);
      form.addComponent(resetButton);

      // Table and chart share one scrolled view, so their rows stay level.
      JPanel rows = new JPanel(new BorderLayout());
      rows.add(table, BorderLayout.WEST);
      rows.add(chart, BorderLayout.CENTER);
      JPanel header = new JPanel(new BorderLayout());
      // Only the table has a header; the space above the chart stays empty.
      header.add(table.getTableHeader(), BorderLayout.WEST);
      JScrollPane scrollPane = new JScrollPane(rows);
      scrollPane.setColumnHeaderView(header);

      getContentPane().add(form, BorderLayout.NORTH);
      getContentPane().add(scrollPane, BorderLayout.CENTER);
      // Closing the window ends the whole program.
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      setSize(1200, 400);
   }// MainWindow

   /**
      Get the day-width field of the tool bar.

      @return The text field.
   */
   public static SizedTextField getTextField()
   {
      return textField;
   }// getTextField

   /**
      Let the chart follow the day-width field when its value is accepted.
   */
   void followTextField()
   {
      // This uses verify rather than shouldYieldFocus, so no dialog opens while typing. Refused
      // text, such as "40x", leaves the chart at the last accepted width.
      if(textField.getInputVerifier().verify(textField))
      {
         config.setDayWidth(textField.getText());
         // The chart's preferred width follows the day width, so its layout must be redone as well
         // as repainted.
         chart.revalidate();
         chart.repaint();
      }
   }// followTextField

   /**
      @param e The document event.
   */
   public void insertUpdate(DocumentEvent e)
   {
      followTextField();
   }// insertUpdate

   /**
      @param e The document event.
   */
   public void removeUpdate(DocumentEvent e)
   {
      // setText fires a remove and then an insert, so the chart briefly takes the blank default
      // before the new width.
      followTextField();
   }// removeUpdate

   /**
      @param e The document event.
   */
   public void changedUpdate(DocumentEvent e)
   {
      followTextField();
   }// changedUpdate

   /**
      Open the project file named by the first argument, or one picked in a
      file chooser, and show it.

      @param args The project file's name, if any.
   */
   public static void main(String[] args)
   {
      File file = null;
      // A file named on the command line is opened without showing the chooser.
      if(args.length > 0)
      {
         file = new File(args[0]);
      }
      else
      {
         JFileChooser chooser = new JFileChooser(".");
         if(chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
         {
            file = chooser.getSelectedFile();
         }
      }
      if(file == null)
      {
         // When the chooser is cancelled, no window is made.
         return;
      }
      try
      {
         new MainWindow(file).setVisible(true);
      }
      catch(Exception e)
      {
         // Any failure to read the file ends here as a dialog, without a window.
         JOptionPane.showMessageDialog(null,
            Resources.resolve("openFailed") + "\n" + e.getMessage(),
            Resources.resolve("title"), JOptionPane.ERROR_MESSAGE);
      }
   }// main
}// MainWindow
