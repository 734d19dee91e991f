package unnamed;

public final class StatusMessage extends
        MessageLite<StatusMessage, StatusMessage.StatusMessageBuilder> implements
        MessageOrBuilder {
    public static volatile Parser<StatusMessage> PARSER;
    public int status_;
    public int value_;

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE ;
    }

    public static StatusMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE ;
    }

    @Override
    public final Object dynamicMethod(int method, Object defaultValue,
                                      Object value) {
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1: {
                return new StatusMessage();
            }
            case 2: {
                return new StatusMessageBuilder();
            }
            case 3: {
                Object[] objects = new Object[]{"", ""};
                return newMessageInfo(DEFAULT_INSTANCE , "", objects);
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
                            parser = new MessageLite.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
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

    public StatusCode getStatus() {
        StatusCode result = StatusCode.forNumber(status_);
        return result == null ? StatusCode.UNRECOGNIZED : result;
    }

    public int getValue() {
        return value_;
    }

    public static final class StatusMessageBuilder extends
            MessageLite.BuilderBase<StatusMessage, StatusMessageBuilder>
            implements
            MessageOrBuilder {
        public StatusMessageBuilder() {
            super(StatusMessage.getDefaultInstanceForType());
        }

    }

}
