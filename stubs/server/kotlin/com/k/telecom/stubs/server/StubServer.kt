package com.k.telecom.stubs.server

// Stands in for the operator's self-care server, which can't be reached here: serves every
// MobileApi and PaymentApi endpoint over HTTPS on 127.0.0.1 (port chosen at start) with its own
// self-signed certificate (stubs/server/resources/stub-server.p12, trusted by res/raw/certificate).
// State is kept in memory (StubData). Payments are a billing stand-in: declined unless a test sets
// paymentsAllowed.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StubServer {

    /** An error answer: the envelope's status_code and the description the user sees. */
    class ApiError(val code: Int, val description: String) : Exception(description)

    private class Call(val method: String, val path: String, val query: Map<String, String>,
                       val form: Map<String, String>, val json: JsonObject?, val token: String)

    val data = StubData()

    /** Billing stand-in: payment check and charge are declined unless a test sets this. */
    @Volatile var paymentsAllowed = false
    /** app/info AS_mod. */
    @Volatile var asMode = false
    /** Whether auth/otp echoes the code in data.password (the app's debug pre-fill). */
    @Volatile var echoOtp = true

    private var server: HttpsServer? = null
    private var executor: ExecutorService? = null
    private val random = SecureRandom()
    private var nextTransaction = 1000L

    val port: Int get() = server?.address?.port ?: throw IllegalStateException("stub server is not started")
    /** Base URL for the Retrofit client, e.g. "https://127.0.0.1:PORT/". */
    val url: String get() = "https://127.0.0.1:$port/"
    /** Files URL: no trailing slash, the server's file paths start with "/". */
    val filesUrl: String get() = "https://127.0.0.1:$port"

    fun start(): StubServer {
        val https = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        https.httpsConfigurator = HttpsConfigurator(sslContext())
        val pool = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        https.executor = pool
        https.createContext("/") { exchange -> handle(exchange) }
        https.start()
        server = https
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // Accessors for tests: live objects, read them under no other thread's writes.
    fun account(phone: String): Account? = synchronized(data) { data.accountByPhone(phone) }
    fun lastOtp(phone: String): String? = synchronized(data) { data.lastSms[StubData.normalisePhone(phone)] }
    val feedback: List<Feedback> get() = synchronized(data) { data.feedback.toList() }
    val exportRequests: List<ExportRequest> get() = synchronized(data) { data.exports.toList() }
    val transactions: List<Transaction> get() = synchronized(data) { data.transactions.toList() }

    private fun sslContext(): SSLContext {
        val password = KEY_STORE_PASSWORD.toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        keyStoreStream().use { keyStore.load(it, password) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keyStore, password)
        // The first TLS provider: under Robolectric that is Conscrypt, as for the app's client (the
        // JDK's own one fails there on Conscrypt's EC parameters).
        val context = SSLContext.getInstance("TLS")
        context.init(kmf.keyManagers, null, random)
        return context
    }

    private fun keyStoreStream(): InputStream = StubServer::class.java.getResourceAsStream("/$KEY_STORE")
        ?: File("stubs/server/resources/$KEY_STORE").inputStream()

    private fun handle(exchange: HttpExchange) {
        try {
            val method = exchange.requestMethod.uppercase(Locale.ROOT)
            val path = exchange.requestURI.rawPath.trimStart('/')
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (method == "GET" && (path.startsWith("files/") || path == "pay" || path.startsWith("offers/"))) {
                return serveFile(exchange, path)
            }
            val json = if (body.trimStart().startsWith("{")) try { JsonParser.parseString(body).asJsonObject } catch (e: Exception) { null } else null
            val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty().trim()
            val call = Call(method, path, parseForm(exchange.requestURI.rawQuery), if (json == null) parseForm(body) else emptyMap(),
                json, auth.removePrefix("Bearer ").trim())
            val (code, answer) = try {
                200 to synchronized(data) { route(call) }
            } catch (e: ApiError) {
                httpCode(e.code) to envelope(null, e.code, e.description)
            } catch (e: Exception) {
                500 to envelope(null, 500, "Внутренняя ошибка сервера: ${e.message}")
            }
            send(exchange, code, "application/json; charset=utf-8", answer.toString().toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            exchange.close()
        }
    }

    private fun httpCode(code: Int) = when (code) { 2 -> 401; 3 -> 403; 4, 11, 13, 18 -> 404; else -> 400 }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val parts = it.split('=', limit = 2)
        decode(parts[0]) to decode(parts.getOrElse(1) { "" })
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun envelope(data: JsonElement?, code: Int = 0, description: String = "Успешно"): JsonObject = JsonObject().apply {
        if (data != null) add("data", data)
        add("status", obj("status_code" to code, "message" to if (code == 0) "Success" else "Error",
            "description" to description, "status_http" to if (code == 0) 200 else httpCode(code)))
    }

    private fun route(call: Call): JsonObject {
        val p = call.path.removePrefix("api/v1/")
        val service = Regex("client/services/(\\d+)/(enable|disable)").matchEntire(p)
        return when {
            call.method == "POST" && service != null -> changeService(call, service.groupValues[1].toInt(), service.groupValues[2] == "enable")
            else -> when ("${call.method} $p") {
                "POST client/auth/login" -> login(call)
                "POST client/auth/otp" -> sendOtp(call)
                "POST client/auth/otpcheck" -> envelope(JsonObject().also { otpByValue(call.form["otp"].orEmpty(), false) })
                "POST client/auth/otpconfirm" -> otpByValue(call.form["otp"].orEmpty(), true).let { issueToken(it) }
                "POST client/auth/checkRegister" -> checkRegister(call)
                "POST client/password/set" -> setPassword(call)
                "POST client/password/change" -> changePassword(call)
                "GET client" -> envelope(userJson(auth(call)))
                "POST client" -> updateUser(call)
                "GET client/balance" -> envelope(balanceJson(auth(call)))
                "GET client/tariffs" -> envelope(rateJson(data.tariff(auth(call).tariffId) ?: throw ApiError(18, "Тариф не найден")))
                "GET client/tariffs/available" -> { auth(call); envelope(JsonArray().apply { data.tariffs.filter { it.available }.forEach { add(rateJson(it)) } }) }
                "POST client/tariffs/change" -> changeTariff(call)
                "GET client/msisdn/beautiful" -> beautifulNumbers(call)
                "POST client/msisdn/beautiful" -> claimNumber(call)
                "GET client/services" -> servicesJson(auth(call))
                "GET informational/contacts" -> envelope(array(data.contacts) { obj("type" to it.first, "title" to it.second, "description" to it.third) })
                "GET informational/faq" -> envelope(array(data.faq) {
                    obj("id" to it.first, "question" to it.second.first, "answer" to it.second.second, "categories" to it.third)
                })
                "GET informational/offices" -> envelope(array(data.offices) { o ->
                    obj("address" to o.address, "lat" to o.lat, "lng" to o.lng, "phone" to o.phone, "type" to o.type,
                        "work_time" to array(o.workTime) { obj("week_day" to it.first, "hours" to it.second) })
                })
                "GET informational/best-offers" -> envelope(array(data.offers) { o ->
                    obj("id" to o.first, "text" to o.second, "img" to "/files/offers/${o.first}.png", "link" to "${url}offers/${o.first}",
                        "sliders" to array(o.third.withIndex().toList()) {
                            obj("img" to "/files/offers/${o.first}/${it.index + 1}.png", "timer" to it.value.second, "text" to it.value.first)
                        })
                })
                "POST app/feedback" -> feedback(call)
                "POST client/history/export" -> exportHistory(call)
                "GET app/info" -> envelope(appInfo())
                "POST functionality/payment/check" -> checkPayment(call)
                "POST cloudPayment/payments/cards/charge" -> charge(call, credit = true)
                "POST cloudPayment/payments/cards/auth" -> charge(call, credit = false)
                "POST cloudPayment/payments/cards/post3ds" -> post3ds(call)
                else -> throw ApiError(4, "Метод не найден: ${call.method} ${call.path}")
            }
        }
    }

    // --- Auth -------------------------------------------------------------------------------

    private fun auth(call: Call): Account {
        val session = data.sessions[call.token]
        if (call.token.isEmpty() || session == null || session.expire < now()) throw ApiError(2, "Сессия истекла, войдите снова")
        return data.accountById(session.accountId) ?: throw ApiError(2, "Сессия истекла, войдите снова")
    }

    private fun knownAccount(phone: String?): Account {
        val account = data.accountByPhone(phone.orEmpty()) ?: throw ApiError(11, "Абонент с таким номером не найден")
        if (!account.physical) throw ApiError(19, "Вход доступен только физическим лицам")
        return account
    }

    private fun issueToken(account: Account): JsonObject {
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val expire = now() + TOKEN_TTL_SECONDS
        data.sessions[token] = Session(token, account.id, expire)
        return envelope(obj("token" to token, "expire" to expire))
    }

    private fun login(call: Call): JsonObject {
        val account = knownAccount(call.form["login"])
        val password = call.form["password"].orEmpty()
        if (account.password != null && account.password == password) return issueToken(account)
        val otp = data.otps[account.msisdn]?.takeIf { it.until >= now() }
            ?: throw ApiError(20, "Неверный пароль")
        if (otp.code != password) {
            if (++otp.attempts >= OTP_ATTEMPTS) data.otps.remove(account.msisdn)
            throw ApiError(21, "Неверный код из SMS")
        }
        data.otps.remove(account.msisdn)
        return issueToken(account)
    }

    private fun sendOtp(call: Call): JsonObject {
        val account = knownAccount(call.form["login"])
        val code = (100000 + random.nextInt(900000)).toString()
        data.otps[account.msisdn] = Otp(account.msisdn, code, now() + OTP_TTL_SECONDS)
        data.lastSms[account.msisdn] = code
        println("stub-server: SMS to +7${account.msisdn}: code $code")
        return envelope(if (echoOtp) obj("password" to code) else JsonObject())
    }

    private fun otpByValue(code: String, consume: Boolean): Account {
        val otp = data.otps.values.firstOrNull { it.code == code && it.until >= now() } ?: throw ApiError(21, "Неверный код из SMS")
        if (consume) data.otps.remove(otp.phone)
        return data.accountByPhone(otp.phone) ?: throw ApiError(11, "Абонент с таким номером не найден")
    }

    private fun checkRegister(call: Call): JsonObject {
        val account = data.accountByPhone(call.form["login"].orEmpty()) ?: throw ApiError(11, "Абонент с таким номером не найден")
        return envelope(obj("is_register" to (account.password != null)))
    }

    private fun setPassword(call: Call): JsonObject {
        val account = auth(call)
        val password = call.form["password"].orEmpty()
        if (password.isBlank()) throw ApiError(1, "Пароль не может быть пустым")
        account.password = password
        return envelope(JsonObject())
    }

    private fun changePassword(call: Call): JsonObject {
        val account = auth(call)
        if (account.password == null || account.password != call.form["current_password"]) throw ApiError(20, "Неверный текущий пароль")
        val password = call.form["new_password"].orEmpty()
        if (password.isBlank()) throw ApiError(1, "Пароль не может быть пустым")
        account.password = password
        val session = data.sessions.getValue(call.token)
        return envelope(obj("token" to session.token, "expire" to session.expire))
    }

    // --- Client -------------------------------------------------------------------------------

    private fun userJson(a: Account) = obj("id" to a.id, "full_name" to a.fullName, "is_set_password" to (a.password != null),
        "msisdn" to a.msisdn, "email" to a.email.ifEmpty { null })

    private fun updateUser(call: Call): JsonObject {
        val account = auth(call)
        val email = call.form["email"].orEmpty().trim()
        if (!isEmail(email)) throw ApiError(1, "Некорректный e-mail")
        account.email = email
        return envelope(JsonObject())
    }

    private fun balanceJson(a: Account) = obj("balance" to a.balance.setScale(2).toPlainString(), "at" to dateTime(a.balanceAt),
        "remains" to array(a.remains) {
            obj("name" to it.name, "value" to it.value, "expires" to dateTime(it.expires), "is_main" to it.isMain,
                "quota" to obj("value" to it.total.toString(), "unit_id" to it.unitId, "type" to it.type))
        })

    private fun rateJson(t: Tariff) = obj("id" to t.id, "name" to t.name, "description" to t.description,
        "preview" to "/files/tariffs/${t.id}/preview.png", "logo" to "/files/tariffs/${t.id}/logo.png",
        "pdf" to "/files/tariffs/${t.id}/details.pdf",
        "quotas" to JsonArray().apply {
            t.packs.forEach { p ->
                add(when (p.type) {
                    "phone" -> obj("value" to p.amount.toString(), "unit_id" to 2, "type" to "calls")
                    "sms" -> obj("value" to p.amount.toString(), "unit_id" to 8, "type" to "sms")
                    else -> obj("value" to if (p.amount < 0) "-1" else (p.amount / 1024).toString(), "unit_id" to 3, "type" to "internet")
                })
            }
            add(obj("value" to t.fee.toString(), "unit_id" to 9, "type" to "price"))
        },
        "services" to array(t.groups) { g ->
            obj("name" to g.first, "descriptions" to array(g.second) { obj("value" to it.first, "unit_id" to it.second, "title" to it.third) })
        })

    private fun charge(account: Account, amount: Int) {
        if (account.balance < BigDecimal(amount)) throw ApiError(12, "Недостаточно средств на счёте")
        account.balance -= BigDecimal(amount)
        account.balanceAt = Date()
    }

    private fun changeTariff(call: Call): JsonObject {
        val account = auth(call)
        val tariff = data.tariff(call.form["tariff_id"]?.trim()?.toIntOrNull()) ?: throw ApiError(18, "Тариф не найден")
        if (!tariff.available || tariff.id == account.tariffId) throw ApiError(17, "Переход на этот тариф недоступен")
        charge(account, tariff.fee)
        account.tariffId = tariff.id
        // Services that the new tariff doesn't allow are switched off.
        account.services.keys.filter { id -> data.service(id)?.tariffs?.let { it.isNotEmpty() && tariff.id !in it } == true }
            .forEach { account.services[it] = 0 }
        data.resetRemains(account)
        return envelope(JsonObject())
    }

    private fun servicesJson(a: Account) = envelope(array(data.services) { s ->
        obj("id" to s.id, "name" to s.name, "price" to s.price, "unit_id" to 1, "categories" to s.categories,
            "status_id" to (a.services[s.id] ?: 0), "description" to s.description.ifEmpty { null },
            "conditions" to s.conditions.ifEmpty { null }, "area" to s.area.ifEmpty { null })
    })

    private fun changeService(call: Call, id: Int, enable: Boolean): JsonObject {
        val account = auth(call)
        val service = data.service(id) ?: throw ApiError(13, "Услуга не найдена")
        val status = account.services[id] ?: 0
        if (enable) {
            if (status == 1) throw ApiError(14, "Услуга уже подключена")
            if (status != 0 || (service.tariffs.isNotEmpty() && account.tariffId !in service.tariffs)) {
                throw ApiError(15, "Услуга недоступна на вашем тарифе")
            }
            charge(account, service.price)
            account.services[id] = 1
            data.addServicePack(account, id)
        } else {
            if (status != 1) throw ApiError(15, "Услуга не подключена")
            if (!service.canDisable) throw ApiError(15, "Эту услугу нельзя отключить")
            account.services[id] = 0
            account.remains.removeAll { it.serviceId == id }
        }
        return envelope(JsonObject())
    }

    private fun beautifulNumbers(call: Call): JsonObject {
        auth(call)
        val search = call.query["search"].orEmpty().trim()
        val category = call.query["categories[0]"]?.toIntOrNull()?.takeIf { it > 0 }
        val pattern = search.length == 7 && search.all { it.isDigit() || it == '*' } && search.contains('*')
        val found = data.pool.filter { n ->
            n.takenBy == null && (category == null || n.categoryId == category) && when {
                search.isEmpty() -> true
                pattern -> n.msisdn.takeLast(7).zip(search).all { (d, p) -> p == '*' || p == d }
                else -> n.msisdn.contains(search.filter { it.isDigit() })
            }
        }
        val maxPage = maxOf(1, (found.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val page = maxOf(1, call.query["page"]?.toIntOrNull() ?: 1)
        return envelope(obj(
            "categories" to array(data.numberCategories) { obj("id" to it.id, "name" to it.name, "price" to it.price) },
            "items" to array(found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)) { obj("category_id" to it.categoryId, "msisdn" to it.msisdn) },
            "pagination" to obj("max_page" to maxPage, "page" to page)))
    }

    private fun claimNumber(call: Call): JsonObject {
        val account = auth(call)
        val msisdn = StubData.normalisePhone(call.form["msisdn"].orEmpty())
        val number = data.pool.firstOrNull { it.msisdn == msisdn && it.takenBy == null } ?: throw ApiError(4, "Номер недоступен")
        charge(account, data.numberCategories.first { it.id == number.categoryId }.price)
        number.takenBy = account.id
        account.msisdn = number.msisdn
        return envelope(JsonObject())
    }

    // --- App and logs -------------------------------------------------------------------------

    private fun appInfo() = obj(
        "general" to obj("payment_url" to "${url}pay", "AS_mod" to asMode),
        "categories" to obj("units" to array(data.units) { obj("id" to it.first, "name" to it.second) },
            "services_categories" to array(data.serviceCategories) { obj("id" to it.first, "name" to it.second) },
            "faq_categories" to array(data.faqCategories) { obj("id" to it.first, "name" to it.second) }))

    private fun feedback(call: Call): JsonObject {
        val account = auth(call)
        val email = call.form["email"].orEmpty().trim()
        val message = call.form["message"].orEmpty().trim()
        if (!isEmail(email)) throw ApiError(1, "Некорректный e-mail")
        if (message.isEmpty()) throw ApiError(1, "Введите текст сообщения")
        data.feedback.add(Feedback(account.id, email, message, Date()))
        return envelope(JsonObject())
    }

    private fun exportHistory(call: Call): JsonObject {
        val account = auth(call)
        val email = call.form["email"].orEmpty().trim()
        val start = call.form["start_date"].orEmpty().trim()
        val finish = call.form["finish_date"].orEmpty().trim()
        if (!isEmail(email)) throw ApiError(1, "Некорректный e-mail")
        val dates = listOf(start, finish).filter { it.isNotEmpty() }.map {
            try { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }.parse(it) } catch (e: Exception) { null }
                ?: throw ApiError(1, "Некорректная дата")
        }
        if (dates.isEmpty() || (dates.size == 2 && dates[0].after(dates[1])) || dates.any { it.after(Date()) }) {
            throw ApiError(1, "Некорректный период")
        }
        data.exports.add(ExportRequest(account.id, email, start, finish, Date()))
        return envelope(JsonObject())
    }

    // --- Payments (billing stand-in) ----------------------------------------------------------

    private fun checkPayment(call: Call): JsonObject {
        val phone = StubData.normalisePhone(call.form["phone"].orEmpty())
        data.accountByPhone(phone) ?: throw ApiError(11, "Абонент с таким номером не найден")
        val amount = call.form["amount"].orEmpty().filter { !it.isWhitespace() }.toIntOrNull()
        if (amount == null || amount < 1 || amount > MAX_PAYMENT) throw ApiError(1, "Некорректная сумма платежа")
        if (!paymentsAllowed) throw ApiError(3, "Платёж отклонён: оплата недоступна")
        val key = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val expire = now() + PAYMENT_KEY_TTL_SECONDS
        data.paymentKeys[key] = PaymentKey(key, phone, amount, call.form["card_type"].orEmpty(), expire)
        return envelope(obj("payment_key" to key, "expire_at" to dateTime(Date(expire * 1000))))
    }

    private fun field(json: JsonObject?, vararg names: String): String? = names.asSequence()
        .mapNotNull { json?.get(it)?.takeIf { e -> e.isJsonPrimitive }?.asString }.firstOrNull()

    private fun charge(call: Call, credit: Boolean): JsonObject {
        val keyValue = field(call.json, "PaymentKey", "paymentKey")
        val amount = field(call.json, "Amount", "amount").orEmpty().filter { !it.isWhitespace() }
        val key = keyValue?.let { data.paymentKeys[it] }
        val reason = when {
            !paymentsAllowed -> "Платёж отклонён"
            call.json == null || field(call.json, "CardCryptogramPacket").isNullOrEmpty() -> "Нет данных карты"
            key == null || key.used || key.expireAt < now() -> "Платёжный ключ недействителен"
            amount.toBigDecimalOrNull()?.compareTo(BigDecimal(key.amount)) != 0 -> "Сумма не совпадает с проверенной"
            else -> null
        }
        val transaction = Transaction(nextTransaction++, keyValue, amount, reason == null, reason ?: "Approved")
        data.transactions.add(transaction)
        if (reason != null) return paymentReply(false, transaction.id, DECLINED_REASON, reason)
        key!!.used = true
        if (credit) data.accountByPhone(key.phone)?.let { it.balance += BigDecimal(key.amount); it.balanceAt = Date() }
        return paymentReply(true, transaction.id, 0, "Оплата прошла успешно")
    }

    private fun post3ds(call: Call): JsonObject {
        val id = field(call.json, "TransactionId", "MD")?.toLongOrNull()
        val transaction = data.transactions.firstOrNull { it.id == id }
            ?: return JsonObject().apply { addProperty("Success", false); addProperty("Message", "Транзакция не найдена") }
        return paymentReply(transaction.success, transaction.id, if (transaction.success) 0 else DECLINED_REASON, transaction.reason)
    }

    private fun paymentReply(success: Boolean, id: Long, reasonCode: Int, message: String) = obj("Success" to success,
        "Message" to if (success) null else message,
        "Model" to obj("TransactionId" to id.toString(), "ReasonCode" to reasonCode, "CardHolderMessage" to message))

    // --- Files --------------------------------------------------------------------------------

    /** Placeholder files behind the paths the JSON names: a one-colour PNG, a one-page PDF, plain pages. */
    private fun serveFile(exchange: HttpExchange, path: String) {
        when {
            path.endsWith(".png") -> {
                val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
                val colour = 0x406080 or (path.hashCode() and 0x3F3F3F)
                for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, colour)
                val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
                send(exchange, 200, "image/png", out.toByteArray())
            }
            path.endsWith(".pdf") -> send(exchange, 200, "application/pdf", pdf(path).toByteArray(Charsets.ISO_8859_1))
            path == "pay" || path.startsWith("offers/") -> send(exchange, 200, "text/html; charset=utf-8",
                "<html><body><h1>${if (path == "pay") "Пополнение счёта" else "Предложение"}</h1></body></html>".toByteArray())
            else -> send(exchange, 404, "text/plain", "Not found".toByteArray())
        }
    }

    private fun pdf(title: String): String {
        val text = "BT /F1 18 Tf 40 780 Td (${title.replace(Regex("[()\\\\]"), "")}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }

    // --- Helpers ------------------------------------------------------------------------------

    private fun isEmail(s: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(s)
    private fun now() = System.currentTimeMillis() / 1000
    private fun dateTime(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date)

    /** A JSON object from pairs; null values are left out, since the app's parser fails on JSON null. */
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, json(v)) } }

    private fun <T> array(items: List<T>, map: (T) -> JsonElement) = JsonArray().apply { items.forEach { add(map(it)) } }

    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is List<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
        else -> JsonPrimitive(v.toString())
    }

    companion object {
        const val KEY_STORE = "stub-server.p12"
        const val KEY_STORE_PASSWORD = "stubserver"
        const val PAGE_SIZE = 10
        const val MAX_PAYMENT = 15000
        const val DECLINED_REASON = 5051
        const val OTP_ATTEMPTS = 3
        const val OTP_TTL_SECONDS = 300L
        const val TOKEN_TTL_SECONDS = 90L * 24 * 3600
        const val PAYMENT_KEY_TTL_SECONDS = 900L
    }
}
