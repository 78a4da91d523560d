/*
 * A fluent builder collects a success flag, code, message and value set, and build turns them into
 * a Result whose fields cannot change.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
   private boolean success = false;
   /**
    * Stays -1 if setCode is never called.
    */
   private int code = -1;
   private String message = null;
   private ValueSet values = null;

   /**
    * Instances come only from create.
    */
   private ResultBuilder() {
   }

   public static final ResultBuilder create() {
      return new ResultBuilder();
   }

   public Result build() {
      ResultImpl result;
      // A null value set is replaced by ValueSetDefaults.getInstance().createEmpty(). Each call
      // makes a new result, so the builder can be changed and built again.
      result = new ResultImpl(this.success, this.code, this.message, this.values != null ? this.values : ValueSetDefaults.getInstance().createEmpty());
      return result;
   }

   public ResultBuilder setValues(ValueSet values) {
      this.values = values;
      return this;
   }

   public ResultBuilder setCode(int code) {
      this.code = code;
      return this;
   }

   public ResultBuilder setMessage(String message) {
      this.message = message;
      return this;
   }

   public ResultBuilder setSuccess(boolean success) {
      this.success = success;
      return this;
   }

   /**
    * Every field is final and set once, so a built result does not follow later builder changes.
    */
   public static final class ResultImpl implements Result {
      private final boolean success;
      private final int code;
      private final String message;
      private final ValueSet values;

      private ResultImpl(boolean success, int code, String message, ValueSet values) {
         this.success = success;
         this.code = code;
         this.message = message;
         this.values = values;
      }

      @Override
      public int code() {
         return this.code;
      }

      @Override
      public boolean isSuccess() {
         return this.success;
      }

      @Override
      public String message() {
         return this.message;
      }

      @Override
      public ValueSet values() {
         return this.values;
      }
   }
}
