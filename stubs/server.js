// Stand-in for the app's holiday server (POST /api/cg/queryHolidayExt) and feedback server
// (POST /api/bus/addFeedback), both served here on one port. Holidays come from lunar-javascript's
// HolidayUtil; feedback is appended as JSON lines to FEEDBACK_FILE.
// Run: PORT=8765 node server.js (the app reaches it with -Dtimeapp.api.base=http://127.0.0.1:8765).
const http = require('http');
const fs = require('fs');
const path = require('path');
const { HolidayUtil } = require('lunar-javascript');

const PORT = parseInt(process.env.PORT || '8765', 10);
const FEEDBACK_FILE = process.env.FEEDBACK_FILE || path.join(__dirname, '..', 'target', 'feedback.jsonl');

/** Groups the year's days off by name and target day into holidays, each with its make-up work days. */
function holidaysOf(year) {
  const groups = new Map();
  const all = HolidayUtil.getHolidays(year);
  for (const d of all) {
    if (d.isWork()) continue;
    const key = d.getName() + '|' + d.getTarget();
    const g = groups.get(key);
    if (g) {
      g.endDate = d.getDay();
      g.days++;
    } else {
      groups.set(key, { name: d.getName(), startDate: d.getDay(), endDate: d.getDay(), days: 1, workDays: [] });
    }
  }
  for (const d of all) {
    const g = groups.get(d.getName() + '|' + d.getTarget());
    if (d.isWork() && g) g.workDays.push(d.getDay());
  }
  return [...groups.values()].sort((a, b) => a.startDate.localeCompare(b.startDate));
}

function addFeedback(content) {
  fs.mkdirSync(path.dirname(FEEDBACK_FILE), { recursive: true });
  fs.appendFileSync(FEEDBACK_FILE, JSON.stringify({ content, time: new Date().toISOString() }) + '\n');
}

function route(method, url, body) {
  if (method === 'POST' && url === '/api/cg/queryHolidayExt') {
    const year = parseInt(body.year, 10);
    if (isNaN(year)) return [400, { code: 400, msg: 'year is empty' }];
    return [200, { code: 200, msg: 'success', data: holidaysOf(year) }];
  }
  if (method === 'POST' && url === '/api/bus/addFeedback') {
    if (!body.content || !String(body.content).trim()) return [400, { code: 400, msg: 'content is empty' }];
    addFeedback(String(body.content));
    return [200, { code: 200, msg: 'success' }];
  }
  return [404, { code: 404, msg: 'not found' }];
}

const server = http.createServer((req, res) => {
  let raw = '';
  req.setEncoding('utf8');
  req.on('data', (chunk) => { raw += chunk; });
  req.on('end', () => {
    let status;
    let answer;
    try {
      [status, answer] = route(req.method, req.url.split('?')[0], JSON.parse(raw || '{}') || {});
    } catch (e) {
      [status, answer] = e instanceof SyntaxError ? [400, { code: 400, msg: 'bad json: ' + e.message }] : [500, { code: 500, msg: e.message }];
    }
    console.log(`${new Date().toISOString()} ${req.method} ${req.url} ${status}`);
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(answer));
  });
});

server.listen(PORT, '127.0.0.1', () => console.log(`stub server on http://127.0.0.1:${PORT}`));
