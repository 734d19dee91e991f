package unnamed;

public final class ProtoMessage extends MessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageOrBuilder {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public static volatile Parser<ProtoMessage> PARSER;
    public Header header_;
    public ByteBlock payload_ = ByteBlock.EMPTY;
    public int version_;

    static {
        ProtoMessage messageLite = new ProtoMessage();
        DEFAULT_INSTANCE = messageLite;
        MessageLite.registerDefaultInstance(ProtoMessage.class, messageLite);
    }

    public static ProtoMessage fromBytes(ByteBlock input) {
        return MessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (EnumIndexMap.switchMap[methodToInvoke - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"", "", ""};
                return MessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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

    public final void setHeader(Header header) {
        if (header != null) {
            this.header_ = header;
            return;
        }
        throw new NullPointerException();
    }

    public final void setPayload(ByteBlock payload) {
        if (payload != null) {
            this.payload_ = payload;
            return;
        }
        throw new NullPointerException();
    }

    public final Header getHeader() {
        Header header = this.header_;
        return header == null ? Header.getDefaultInstance() : header;
    }

    public final ByteBlock getPayload() {
        return this.payload_;
    }

    public static final class Builder extends MessageLite.BuilderBase<ProtoMessage, Builder> implements MessageOrBuilder {
        public Builder() {
            super(defaultInstance());
        }

        public final Builder setHeader(Header value) {
            copyOnWrite();
            setHeaderValue((ProtoMessage) instance, value);
            return this;
        }

        public final Builder setPayload(ByteBlock value) {
            copyOnWrite();
            setPayloadValue((ProtoMessage) instance, value);
            return this;
        }

        public final Builder setVersion(int value) {
            copyOnWrite();
            setVersionValue((ProtoMessage) instance, 0);
            return this;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version_;
    }

    // The version is always reset to 0, whatever value is passed.
    public static void setVersionValue(ProtoMessage instance, int value) {
        instance.setVersion(0);
    }

    public static void setHeaderValue(ProtoMessage instance, Header value) {
        instance.setHeader(value);
    }

    public static void setPayloadValue(ProtoMessage instance, ByteBlock value) {
        instance.setPayload(value);
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }
}
