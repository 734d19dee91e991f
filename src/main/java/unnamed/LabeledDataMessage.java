package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class LabeledDataMessage extends GeneratedMessageLite<LabeledDataMessage, LabeledDataMessage.Builder> implements MessageLiteOrBuilder {
    public static final LabeledDataMessage DEFAULT_INSTANCE;
    public static volatile Parser<LabeledDataMessage> PARSER;
    public int count_;
    public ByteString data_ = ByteString.EMPTY;
    public String label_ = "";

    static {
        LabeledDataMessage messageLite = new LabeledDataMessage();
        DEFAULT_INSTANCE = messageLite;
        registerDefaultInstance(LabeledDataMessage.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (MessageMethodSwitchMap.SWITCH_MAP[methodToInvoke.ordinal()]) {
            case 1:
                return new LabeledDataMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"label_", "data_", "count_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\u000b", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<LabeledDataMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LabeledDataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getLabel() {
        return this.label_;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LabeledDataMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(defaultInstance());
        }
    }

    public static LabeledDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LabeledDataMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
