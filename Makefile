all:
	javac -d target/classes $$(find src -name '*.java')
	jar cf target/fsuipc.jar -C target/classes .
