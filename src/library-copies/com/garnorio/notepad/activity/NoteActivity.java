// Moved from src/main/java/com/garnorio/notepad/activity/NoteActivity.java (onOptionsItemSelected, share item 2131230820):
// jsoup's Jsoup.parse(html) and Element.text(), inlined by the shrinker. The app calls the real org.jsoup library instead.
                HtmlParser htmlParser = new HtmlParser();
                StringReader stringReader = new StringReader(html);
                ParserHandler parserHandler = new ParserHandler(htmlParser);
                (htmlParser.document = new Document("")).handler = parserHandler;
                htmlParser.handler = parserHandler;
                htmlParser.settings = DefaultSettings.DEFAULT;
                /**
                 * The reader has to be stored on the parser before the tokenizer is built, because
                 * the tokenizer is built from htmlParser.reader.
                 */
                HtmlReader htmlReader = htmlParser.reader = new HtmlReader(stringReader, 32768);
                /**
                 * The cast throws ClassCastException if the handler's settings are not
                 * TreeBuilderSettings. The getClass call on the next line throws
                 * NullPointerException if they are null, so both failures happen before any
                 * tokenizing.
                 */
                TreeBuilderSettings settings = (TreeBuilderSettings) parserHandler.settings;
                settings.getClass();
                htmlReader.newlinePositions = null;
                htmlParser.currentToken = null;
                htmlParser.tokenizer = new HtmlTokenizer(htmlParser.reader, settings);
                htmlParser.stack = new ArrayList<>(32);
                htmlParser.seenTags = new HashMap<>();
                htmlParser.baseUri = "";
                htmlParser.state = ParserState.Initial;
                htmlParser.originalState = null;
                htmlParser.baseUriSetFromDoc = false;
                htmlParser.headElement = null;
                htmlParser.formElement = null;
                htmlParser.formattingElements = new ArrayList<>();
                htmlParser.templateModes = new ArrayList<>();
                htmlParser.pendingTableCharacters = new ArrayList<>();
                htmlParser.emptyEnd = new AttributeList();
                htmlParser.framesetOk = true;
                htmlParser.fosterInserts = false;
                HtmlTokenizer tokenizer = htmlParser.tokenizer;
                /**
                 * While no token is ready, each pass runs one step of the tokenizer's current
                 * state over the reader. Once a token is ready, the pass emits one token.
                 */
                while (true) {
                    if (!tokenizer.tokenReady) {
                        tokenizer.state.step(tokenizer, tokenizer.reader);
                        continue;
                    }
                    StringBuilder textBuffer = tokenizer.textBuffer;
                    int length = textBuffer.length();
                    TokenHolder tokenHolder = tokenizer.tokenHolder;
                    Token token = tokenHolder;
                    // Buffered text comes first. Clearing the buffer keeps the same text from
                    // being emitted twice. Any pendingText is dropped in this case, not emitted
                    // afterwards.
                    if (length != 0) {
                        String text = textBuffer.toString();
                        textBuffer.delete(0, textBuffer.length());
                        tokenHolder.text = text;
                        tokenizer.pendingText = null;
                    } else {
                        String pendingText = tokenizer.pendingText;
                        if (pendingText != null) {
                            tokenHolder.text = pendingText;
                            tokenizer.pendingText = null;
                        } else {
                            tokenizer.tokenReady = false;
                            token = tokenizer.eofToken;
                        }
                    }
                    htmlParser.processToken(token);
                    token.process();
                    // The loop ends only after a token of type 6 has gone through both calls
                    // above. Any other type leads to further steps.
                    if (token.type == 6) {
                        // The reader is closed and the tokenizer, stack and tag map are dropped.
                        // The document stays because it is read next.
                        htmlParser.reader.close();
                        htmlParser.reader = null;
                        htmlParser.tokenizer = null;
                        htmlParser.stack = null;
                        htmlParser.seenTags = null;
                        Document document = htmlParser.document;
                        // This throws NullPointerException if no document was set, before any text
                        // is built.
                        document.getClass();
                        StringBuilder builder = TextBuilder.create();
                        MarkdownWriter.traverse(new TypedAdapter(18, builder), document);
                        // The text walked into the builder is converted and trimmed, so leading
                        // and trailing whitespace never reaches the shared extra.
                        intent.putExtra("android.intent.extra.TEXT", TextBuilder.toText(builder).trim());
                        // The result of the superclass handler is returned after the activity for
                        // intent has been started.
                        intent.setType("text/plain");
                        this.startActivity(intent);
                        return super.onOptionsItemSelected(item);
                    }
                }
