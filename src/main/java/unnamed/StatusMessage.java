package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class StatusMessage extends
        GeneratedMessageLite<StatusMessage, StatusMessage.StatusMessageBuilder> implements
        MessageLiteOrBuilder {
    public static volatile Parser<StatusMessage> PARSER;
    public int status_;
    public int value_;

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE ;
    }

    public static StatusMessage defaultInstance() {
        return DEFAULT_INSTANCE ;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                      Object arg1) {
        switch (MessageMethodSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1: {
                return new StatusMessage();
            }
            case 2: {
                return new StatusMessageBuilder();
            }
            case 3: {
                Object[] objects = new Object[]{"status_", "value_"};
                return newMessageInfo(DEFAULT_INSTANCE , "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {

                Parser<StatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final StatusMessage DEFAULT_INSTANCE ;

    static {
        StatusMessage defaultInstance = new StatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(StatusMessage.class, defaultInstance);
    }

    public HashType getStatus() {
        HashType result = HashType.forNumber(status_);
        return result == null ? HashType.UNRECOGNIZED : result;
    }

    public int getValue() {
        return value_;
    }

    public static final class StatusMessageBuilder extends
            GeneratedMessageLite.Builder<StatusMessage, StatusMessageBuilder>
            implements
            MessageLiteOrBuilder {
        public StatusMessageBuilder() {
            super(StatusMessage.defaultInstance());
        }

    }

}
