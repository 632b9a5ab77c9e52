package app.watch;

import builders.DocumentRemovalBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class DocumentRemoval
		extends GeneratedMessageLite<DocumentRemoval, DocumentRemovalBuilder> {
	public static final int DOCUMENT_FIELD_NUMBER = 1;
	private String document_ = "";
	public static final int READ_TIME_FIELD_NUMBER = 4;
	private Timestamp readTime_;
	public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
	private Internal.IntList removedTargetIds_ =
		emptyIntList();
	private int removedTargetIdsMemoizedSerializedSize =
		-1;

	private static volatile Parser<DocumentRemoval> PARSER;

	private static final DocumentRemoval DEFAULT_INSTANCE;
	static {
		DocumentRemoval defaultInstance = new DocumentRemoval();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
			DocumentRemoval.class, defaultInstance);
	}

	public static DocumentRemoval getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public String getDocument() {return this.document_; }

	public Timestamp getReadTime() {
		Timestamp result =
			this.readTime_;
		return (result == null)
			? Timestamp.getDefaultInstance()
			: result;
	}

	public Internal.IntList getRemovedTargetIdsList() {return this.removedTargetIds_; }

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		Parser<DocumentRemoval> parser = null;
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new DocumentRemoval();

			case NEW_BUILDER:
				return new DocumentRemovalBuilder(DEFAULT_INSTANCE);

			case BUILD_MESSAGE_INFO:
				Object[] objects = {"document_", "readTime_", "removedTargetIds_"};
				String info = "\u0000\u0003\u0000\u0000\u0001\u0006\u0003\u0000\u0001\u0000\u0001\u0208\u0004\t\u0006'";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;

			case GET_PARSER:
				parser = PARSER;
				if (parser == null)
					synchronized (DocumentRemoval.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
								new GeneratedMessageLite.DefaultInstanceBasedParser<DocumentRemoval>(DEFAULT_INSTANCE);

							PARSER = parser;
						}
					}
				return parser;

			case GET_MEMOIZED_IS_INITIALIZED:
				return Byte.valueOf((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:

				return null;
		}
		throw new UnsupportedOperationException();
	}
}
