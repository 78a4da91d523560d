package unnamed;

import java.util.Arrays;

public abstract class CredentialEntry {
    private final String key;
    private final boolean sensitive;

    public CredentialEntry(String key, boolean sensitive) {
        this.key = key;
        this.sensitive = sensitive;
    }

    public abstract void clear();

    public boolean isSensitive() {
        return this.sensitive;
    }
    public String getKey() {
        return this.key;
    }

    public static class StringCredential extends CredentialEntry {
        private String value;

        public StringCredential(String key, boolean sensitive) {
            super(key, sensitive);
        }

        @Override
        public void clear() {
            this.value = null;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String s) {
            this.value = s;
        }
    }

    public static class CharArrayCredential extends CredentialEntry {
        private char[] value;

        @Override
        public void clear() {
            char[] val;
            if((val = this.value) != null) {
                Arrays.fill(val, '\u0000');
                this.value = null;
            }
        }

        public void setValue(char[] value) {
            this.clear();
            this.value = value;
        }

        public char[] getValue() {
            return this.value;
        }

        public CharArrayCredential(String key, boolean sensitive) {
            super(key, sensitive);
        }

        public void setValueCopy(char[] value) {
            this.clear();
            if(value != null) {
                this.value = new char[value.length];
                System.arraycopy(value, 0, this.value, 0, value.length);
            }
        }
    }

    public static class BooleanCredential extends CredentialEntry {
        private boolean flag;

        public BooleanCredential(String key) {
            super(key, false);
        }

        @Override
        public void clear() {
            this.flag = false;
        }

        public boolean isFlag() {
            return this.flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public static class DefaultCharArrayCredential extends CharArrayCredential{
        public DefaultCharArrayCredential(String key) {
            super(key, true);
        }

        public DefaultCharArrayCredential() {
            super(Messages.getInstance().defaultCharKey, true);
        }
    }

    public static class DefaultStringCredential extends StringCredential {
        public DefaultStringCredential() {
            super(Messages.getInstance().defaultKey, false);
        }
    }

    public static class FixedCredential extends CredentialEntry{
        public FixedCredential(String key) {
            super(key, false);
        }

        @Override
        public void clear() {

        }
    }
}
