package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

/**
 * Converts protobuf messages to and from JSON, swapping the message field names id and rev with
 * the keys _id and _rev. Every parse entry point funnels into parseWithIdMapping, which uses an
 * empty extension registry unless one is passed in. That method wraps the input in IdRevParser,
 * consumes the opening brace and merges fields through JsonFormat until the closing brace.
 * Printing wraps the output in IdRevPrinter, which renames fragments as JsonFormat emits them, and
 * writes the surrounding braces itself. The String-returning helpers print into a StringBuilder
 * and rethrow any IOException as a RuntimeException.
 */
public class CouchJsonFormat extends JsonFormat {
   public static void mergeFromReadable(Readable readable, Message.Builder builder) throws IOException {
      mergeFromReadableWithRegistry(readable, ExtensionRegistry.getEmptyRegistry(), builder);
   }

   public static void mergeFromReadableWithRegistry(Readable readable, ExtensionRegistry registry, Message.Builder builder) throws IOException {
      // The whole Readable is buffered into a StringBuilder first, because the tokenizer is built
      // over a complete CharSequence.
      parseWithIdMapping(JsonFormat.toStringBuilder(readable), registry, builder);
   }

   public static void mergeFromString(CharSequence input, Message.Builder builder) throws ParseException {
      parseWithIdMapping(input, ExtensionRegistry.getEmptyRegistry(), builder);
   }

   public static void parseWithIdMapping(CharSequence input, ExtensionRegistry registry, Message.Builder builder) throws ParseException {
      JsonFormat.Tokenizer tokenizer = new CouchJsonFormat.IdRevParser(input);
      // The input has to open with a brace, which is consumed here before any field is merged.
      tokenizer.consume("{");

      // Merges one field per pass into builder until o〇0〇8o〇flbb("}") returns true, so fields are
      // applied in input order.
      while (!tokenizer.o〇0〇8o〇flbb("}")) {
         JsonFormat.mergeField(tokenizer, registry, builder);
      }
   }

   public static void printMessage(Message message, Appendable output) throws IOException {
      JsonFormat.JsonGenerator generator = new CouchJsonFormat.IdRevPrinter(output);
      // The braces are written here because JsonFormat.print(message, generator) emits only the
      // fields, not the enclosing object.
      generator.print("{");
      JsonFormat.print(message, generator);
      generator.print("}");
   }

   public static void printUnknownFields(UnknownFieldSet fields, Appendable output) throws IOException {
      JsonFormat.JsonGenerator generator = new CouchJsonFormat.IdRevPrinter(output);
      generator.print("{");
      // As in printMessage, only the fields come from JsonFormat, so the braces are added around
      // them.
      JsonFormat.printUnknownFields(fields, generator);
      generator.print("}");
   }

   public static String toJsonString(Message message) {
      try {
         StringBuilder builder = new StringBuilder();
         printMessage(message, builder);
         return builder.toString();
      } catch (IOException e) {
         throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
      }
   }

   public static String unknownFieldsToString(UnknownFieldSet fields) {
      try {
         StringBuilder builder = new StringBuilder();
         printUnknownFields(fields, builder);
         return builder.toString();
      } catch (IOException e) {
         throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
      }
   }

   // Reads CouchDB's "_id" and "_rev" keys as the message's "id" and "rev" fields.
   public static class IdRevParser extends JsonFormat.Tokenizer {
      public IdRevParser(CharSequence input) {
         super(input);
      }

      /**
       * Takes whatever super.〇Oflbb() returns and maps only the exact strings _id and _rev; every
       * other string passes through unchanged.
       */
      @Override
      public String 〇Oflbb() throws ParseException {
         String n = super.〇Oflbb();
         if ("_id".equals(n)) {
            return "id";
         } else {
            return "_rev".equals(n) ? "rev" : n;
         }
      }
   }

   // Writes the message's "id" and "rev" fields as CouchDB's "_id" and "_rev" keys.
   public static class IdRevPrinter extends JsonFormat.JsonGenerator {
      public IdRevPrinter(Appendable output) {
         super(output);
      }

      /**
       * Checks every printed fragment, not only keys, against id and rev.
       */
      @Override
      public void print(CharSequence text) throws IOException {
         // String.equals matches only when the fragment is a String with those exact characters;
         // any other CharSequence is printed as given.
         if ("id".equals(text)) {
            super.print("_id");
         } else if ("rev".equals(text)) {
            super.print("_rev");
         } else {
            super.print(text);
         }
      }
   }
}
