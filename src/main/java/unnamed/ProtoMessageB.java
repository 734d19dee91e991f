package unnamed;

public final class ProtoMessageB extends MessageLite<ProtoMessageB, ProtoMessageB.Builder> implements MessageOrBuilder {
    public static final ProtoMessageB DEFAULT_INSTANCE;
    public static volatile Parser<ProtoMessageB> PARSER;
    public int count_;
    public ByteBlock data_ = ByteBlock.EMPTY;
    public String label_ = "";

    static {
        ProtoMessageB messageLite = new ProtoMessageB();
        DEFAULT_INSTANCE = messageLite;
        MessageLite.registerDefaultInstance(ProtoMessageB.class, messageLite);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (EnumIndexMapB.switchMap[methodToInvoke - 1]) {
            case 1:
                return new ProtoMessageB();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"", "", ""};
                return MessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ProtoMessageB> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageB.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageLite.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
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

    public final ByteBlock getData() {
        return this.data_;
    }

    public static final class Builder extends MessageLite.BuilderBase<ProtoMessageB, Builder> implements MessageOrBuilder {
        public Builder() {
            super(defaultInstance());
        }
    }

    public static ProtoMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageB defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
