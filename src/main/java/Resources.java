import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
   Resources holds the program's texts, read from Resources.properties.
*/
public class Resources
{
   private static final Properties texts = new Properties();

   static
   {
      try(InputStream in = Resources.class.getResourceAsStream("/Resources.properties"))
      {
         texts.load(in);
      }
      catch(IOException e)
      {
         // A failed read stops the class from loading, so every later use of Resources fails as
         // well.
         throw new ExceptionInInitializerError(e);
      }
   }

   /**
      Resolve a key to its text.

      @param key The key of the text.
      @return The key's text, or the key itself where there is none.
   */
   public static String resolve(String key)
   {
      // A missing key shows as itself rather than as null.
      return texts.getProperty(key, key);
   }// resolve
}// Resources
