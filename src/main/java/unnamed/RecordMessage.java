package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessage.RecordMessageBuilder> implements MessageLiteOrBuilder {
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    public static volatile Parser<RecordMessage> PARSER;
    public int code;
    public boolean flag;
    public String name = "";
    public String title = "";
    public String subtitle = "";

    static {
        registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    public static void applyCode(RecordMessage message, int value) {
        message.setCode(value);
    }

    public static void applyTitle(RecordMessage message, String value) {
        message.setTitle(value);
    }

    public static void applyFlag(RecordMessage message, boolean value) {
        message.setFlag(value);
    }

    public static void applyName(RecordMessage message, String value) {
        message.setName(value);
    }

    public static void applySubtitle(RecordMessage message, String value) {
        message.setSubtitle(value);
    }

    public final void setCode(int value) {
        this.code = value;
    }

    public final void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name = value;
    }

    public final void setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title = value;
    }

    public final void setFlag(boolean value) {
        this.flag = value;
    }

    public final void setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subtitle = value;
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MessageMethodSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new RecordMessage();
            case 2:
                return new RecordMessageBuilder(null);
            case 3:
                {
                    Object[] objects = {"name", "title", "code", "flag", "subtitle"};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u000b\u0004\u0007\u0005\u0208",
                            objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Lazily created parser, guarded by double-checked locking.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (RecordMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public static final class RecordMessageBuilder extends GeneratedMessageLite.Builder<RecordMessage, RecordMessageBuilder> implements MessageLiteOrBuilder {

        public RecordMessageBuilder() {
            super(RecordMessage.getDefaultInstance());
        }

        public RecordMessageBuilder(MessageMethodSwitchMap marker) {
            this();
        }

        public final RecordMessageBuilder setName(String value) {
            copyOnWrite();
            RecordMessage.applyName(instance, value);
            return this;
        }

        public final RecordMessageBuilder setTitle(String value) {
            copyOnWrite();
            RecordMessage.applyTitle(instance, value);
            return this;
        }

        public final RecordMessageBuilder setCode(int value) {
            copyOnWrite();
            RecordMessage.applyCode(instance, value);
            return this;
        }

        public final RecordMessageBuilder setFlag(boolean value) {
            copyOnWrite();
            RecordMessage.applyFlag(instance, value);
            return this;
        }

        public final RecordMessageBuilder setSubtitle(String value) {
            copyOnWrite();
            RecordMessage.applySubtitle(instance, value);
            return this;
        }
    }
}
