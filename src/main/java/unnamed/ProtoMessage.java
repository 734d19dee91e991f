package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageLiteOrBuilder {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public static volatile Parser<ProtoMessage> PARSER;
    public StatusMessage header_;
    public ByteString payload_ = ByteString.EMPTY;
    public int version_;

    static {
        ProtoMessage messageLite = new ProtoMessage();
        DEFAULT_INSTANCE = messageLite;
        registerDefaultInstance(ProtoMessage.class, messageLite);
    }

    public static ProtoMessage fromBytes(ByteString input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (MessageMethodSwitchMap.SWITCH_MAP[methodToInvoke.ordinal()]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new Builder();
            case 3:
                Object[] objects = new Object[]{"version_", "header_", "payload_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t\u0003\n", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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

    public final void setHeader(StatusMessage header) {
        if (header != null) {
            this.header_ = header;
            return;
        }
        throw new NullPointerException();
    }

    public final void setPayload(ByteString payload) {
        if (payload != null) {
            this.payload_ = payload;
            return;
        }
        throw new NullPointerException();
    }

    public final StatusMessage getHeader() {
        StatusMessage header = this.header_;
        return header == null ? StatusMessage.getDefaultInstance() : header;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(defaultInstance());
        }

        public final Builder setHeader(StatusMessage value) {
            copyOnWrite();
            setHeaderValue(instance, value);
            return this;
        }

        public final Builder setPayload(ByteString value) {
            copyOnWrite();
            setPayloadValue(instance, value);
            return this;
        }

        public final Builder setVersion(int value) {
            copyOnWrite();
            setVersionValue(instance, value);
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
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version_;
    }

    public static void setVersionValue(ProtoMessage instance, int value) {
        instance.setVersion(value);
    }

    public static void setHeaderValue(ProtoMessage instance, StatusMessage value) {
        instance.setHeader(value);
    }

    public static void setPayloadValue(ProtoMessage instance, ByteString value) {
        instance.setPayload(value);
    }

    public final void setVersion(int value) {
        this.version_ = value;
    }
}
