// FSUIPC server stand-in
const values = {};
require('net').createServer(socket => require('readline').createInterface(socket).on('line', line => {
    const [offset, size, value] = line.split(' ');
    if (value) {
        values[offset] = value;
    } else {
        socket.write((values[offset] ?? 0) + '\n');
    }
})).listen(process.argv[2]);
